/*
 * Value object of a page number and four strings, mapped by Gson through the @SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel writes page as an int and
 * then message, value, buttonTitle and result as strings, and AuthModelCreator reads them back in
 * that same order, so the two must change together. The constructors and setResult reject null
 * strings, and a null string read from a parcel is turned into "" before construction. equals,
 * hashCode and toString all cover the same five fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseModel;
import app.util.Utils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthModel extends BaseModel implements Parcelable {

    @SerializedName("page")
    public int page;
    @SerializedName("message")
    public String message;
    @SerializedName("value")
    public String value;
    @SerializedName("buttonTitle")
    public String buttonTitle;
    @SerializedName("result")
    public String result;

    /**
     * CREATOR is the static field the Android Parcelable contract looks up to rebuild AuthModel
     * instances; the marker argument is not used, so null is passed.
     */
    public static final AuthModelCreator CREATOR = new AuthModelCreator(null);

    public static final class AuthModelCreator implements Parcelable.Creator {
        public AuthModelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int page;
            String message;
            String value;
            String buttonTitle;
            String result;
            // Reads must follow writeToParcel's order: the int page first, then message, value,
            // buttonTitle and result; reading out of order would put strings into the wrong
            // fields.
            page = parcel.readInt();
            message = parcel.readString();
            // A null read back is replaced by "" so the constructor's non-null check on message
            // does not throw; value, buttonTitle and result get the same treatment below.
            if (message == null) {
                message = "";
            }
            Intrinsics.checkNotNullExpressionValue(message, "parcel.readString()?:\"\"");

            value = parcel.readString();
            if (value == null) {
                value = "";
            }
            Intrinsics.checkNotNullExpressionValue(value, "parcel.readString()?:\"\"");

            buttonTitle = parcel.readString();
            if (buttonTitle == null) {
                buttonTitle = "";
            }
            Intrinsics.checkNotNullExpressionValue(buttonTitle, "parcel.readString()?:\"\"");

            result = parcel.readString();
            if (result == null) {
                result = "";
            }
            Intrinsics.checkNotNullExpressionValue(result, "parcel.readString()?:\"\"");

            return  new AuthModel(page, message, value, buttonTitle, result);
        }


        @Override
        public Object[] newArray(int size) {
            // Sized-array factory required by the Parcelable contract; every element starts as
            // null.
            return new AuthModel[size];
        }

    }

    /**
     * Mask 31 (binary 11111) sets all five bits, so the result is page -1 and four empty strings;
     * the null arguments are never used.
     */
    public AuthModel() {
        this(0,null,null,null,null,31);
    }

    /**
     * Throws on a null message, value, buttonTitle or result before any field is set; page is
     * unchecked and may be any int.
     */
    public AuthModel(int page, String message, String value, String buttonTitle, String result) {
        super(null,1);

        Intrinsics.checkNotNullParameter(message,"message");
        Intrinsics.checkNotNullParameter(value,"value");
        Intrinsics.checkNotNullParameter(buttonTitle,"buttonTitle");
        Intrinsics.checkNotNullParameter(result,"result");

        this.page = page;
        this.message = message;
        this.value = value;
        this.buttonTitle = buttonTitle;
        this.result = result;
    }

    // A set bit in mask selects the default value of that field.
    public AuthModel( int page,String message,String value,String buttonTitle,String result, int mask) {

        // Bit 1 defaults page to -1, not 0; bits 2, 4, 8 and 16 default message, value,
        // buttonTitle and result to "". Example: mask 6 is bits 2 and 4, so message and value
        // become "" while page, buttonTitle and result come from the arguments.
        this((mask & 1) != 0  ? -1 : page,
                (mask & 2) != 0  ? "" : message,
                (mask & 4) != 0  ? "" : value,
                (mask & 8) != 0  ? "" : buttonTitle,
                (mask & 16) != 0 ? "" : result);
    }


    /**
     * Only result has a setter, and it rejects null; the other public fields can be assigned
     * directly.
     */
    public void setResult(String result) {
        Intrinsics.checkNotNullParameter(result, "<set-?>");
        this.result = result;
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcelable contract that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AuthModel) {
            AuthModel authModel = (AuthModel) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals, so a
            // null field does not throw here.
            if (this.page == authModel.page && Intrinsics.areEqual(this.message, authModel.message) && Intrinsics.areEqual(this.value, authModel.value) && Intrinsics.areEqual(this.buttonTitle, authModel.buttonTitle) && Intrinsics.areEqual(this.result, authModel.result)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {

        // Folds the fields in declaration order with multiplier 31, a null string counting as 0.
        // For the default model (page -1, all strings "") the steps give -31, -961, -29791,
        // -923521 and a final -923521; int overflow simply wraps.
        int pageHash = page * 31;
        String message = this.message;
        int messageHash = (pageHash + (message != null ? message.hashCode() : 0)) * 31;
        String value = this.value;
        int valueHash = (messageHash + (value != null ? value.hashCode() : 0)) * 31;
        String buttonTitle = this.buttonTitle;
        int buttonTitleHash = (valueHash + (buttonTitle != null ? buttonTitle.hashCode() : 0)) * 31;
        String result = this.result;
        return buttonTitleHash + (result != null ? result.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text up to "result=" and hands the builder, result and ")" to
        // Utils.appendTwoStrings for the final string.
        StringBuilder append =
                Utils
                        .newBuilderWith("AuthModel(page=")
                        .append(this
                                .page)
                        .append(", message=")
                        .append(this.message)
                        .append(", value=")
                        .append(this.value)
                        .append(", buttonTitle=")
                        .append(this.buttonTitle)
                        .append(", result=");
        return Utils.appendTwoStrings(append, this.result, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the parcel layout that AuthModelCreator.createFromParcel reads back.
        parcel.writeInt(this.page);
        parcel.writeString(this.message);
        parcel.writeString(this.value);
        parcel.writeString(this.buttonTitle);
        parcel.writeString(this.result);
    }
}
