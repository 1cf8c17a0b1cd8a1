/*
 * Static helpers with no shared state: string builders and concatenations (some with a preset
 * StringBuilder capacity), two arithmetic formulas, Android warning and debug logging, a non-null
 * read of a LiveData value, and Gson conversions from JSON or from a model. Each method works
 * alone, so none needs to be called before another.
 */
package app.util;

import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseModel;
import com.google.gson.Gson;

import java.io.IOException;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class Utils {

    /**
     * The capacity only sizes the builder's first buffer and does not change the result; a
     * negative capacity throws NegativeArraySizeException, and a null argument is appended as
     * "null".
     */
    public static String concatTwoWithCapacity(int capacity, String a, String b) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b);
        return sb.toString();
    }

    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b).append(c);
        return sb.toString();
    }

    /**
     * Maps a against start, then scales and shifts it: lerp(5, 1, 2, 3) gives (5 - 1) * 2 + 3 =
     * 11.
     */
    public static float lerp(float a, float start, float scale, float offset) {
        return (a - start) * scale + offset;
    }

    /**
     * Multiplies before the integer division, which drops the fraction: scaleAndOffset(7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException, and value * scale
     * can overflow int before the division.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return (value * scale / divisor) + offset;
    }

    /**
     * The reader must sit on a name token, and reading it moves the reader on to that name's
     * value.
     */
    public static String readName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        // hash computed and discarded
        name.hashCode();
        return name;
    }

    /**
     * Appends to the caller's builder, so the returned string also holds whatever the builder
     * already contained, and the builder stays changed.
     */
    public static String appendViewName(RecyclerView view, StringBuilder sb) {
        sb.append(view);
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndString(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * String.valueOf turns a null text into "null", so lengthPlusInt(null, 1) returns 4 + 1 = 5
     * rather than throwing.
     */
    public static int lengthPlusInt(String text, int value) {
        return String.valueOf(text).length() + value;
    }

    public static StringBuilder newBuilderWithCapacityFour(int capacity, String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b).append(c).append(d);
        return sb;
    }

    public static StringBuilder newBuilderWith(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    public static StringBuilder newBuilderWithIntAndString(String text, int value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(text).append(value).append(suffix);
        return sb;
    }

    public static StringBuilder newBuilderWithTwo(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b);
        return sb;
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c);
        return sb;
    }

    /**
     * tagId is only the builder's capacity; level is passed as the log tag, and the message is tag
     * followed by message.
     */
    public static void logWarning(int tagId, String tag, String message, String level) {
        Log.w(level, new StringBuilder(tagId).append(tag).append(message).toString());
    }

    /**
     * extra is the log tag here, and the message joins tag, message and level in that order.
     */
    public static void logWarningWithTag(int tagId, String tag, String message, String level, String extra) {
        Log.w(extra, new StringBuilder(tagId).append(tag).append(message).append(level).toString());
    }

    /**
     * Mutates the caller's builder and logs its whole content at debug level under tag.
     */
    public static void appendFragmentAndLog(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * Throws as soon as the LiveData holds no value, so callers get either a non-null value or an
     * exception.
     */
    public static Object requireValue(MutableLiveData liveData, String message) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    /**
     * Serializes the model with a new default Gson, then parses that JSON with the supplied gson,
     * so only its adapters apply on the parsing side.
     */
    public static Object fromJsonElement(BaseModel model, Gson gson, Class clazz) {
        return gson.fromJson(new Gson().toJson(model), clazz);
    }

    public static Object fromJson(String json, Class clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * tagId sets only the initial capacity: concatStringInt(16, "x", 5) returns "x5".
     */
    public static String concatStringInt(int tagId, String text, int value) {
        return new StringBuilder(tagId).append(text).append(value).toString();
    }

    public static String concatStringIntStringInt(int tagId, String s1, int i1, String s2, int i2) {
        return new StringBuilder(tagId).append(s1).append(i1).append(s2).append(i2).toString();
    }
}
