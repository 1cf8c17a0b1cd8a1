/*
 * Formats OkHttp log lines for Logcat under the OkHttp tag. Lines starting with a brace are parsed
 * as JSON and pretty-printed, and any other line is logged unchanged at debug level.
 */
package app.feature.api.interceptor;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;


import java.util.Arrays;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
    public LoggingInterceptor() {
    }

    @Override
    public void log(String message) {
        if (!message.startsWith("{")) {
            Log.d("OkHttp", message);
            return;
        }
        // A line that starts with a brace but fails to parse is not logged itself; only the
        // exception's message goes out at error level.
        try {
            Log.d("OkHttp", new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(message)));
        } catch (JsonSyntaxException e) {
            String formatted = String.format("JsonSyntaxException:%s", Arrays.copyOf(new Object[]{e.getMessage()}, 1));
            Log.e("OkHttp", formatted);
        } catch (Exception e) {
            String formatted = String.format("Exception:%s", Arrays.copyOf(new Object[]{e.getMessage()}, 1));
            Log.e("OkHttp", formatted);
        }
    }
}
