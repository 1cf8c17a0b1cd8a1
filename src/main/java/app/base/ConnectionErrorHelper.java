/*
 * Chooses the connection-error text from the device's default language when constructed: Thai for
 * language "th" and English for anything else. The Thai text is also kept in thaiMessage whatever
 * the locale is.
 */
package app.base;

import android.content.Context;

import app.feature.api.ApiClient;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class ConnectionErrorHelper {
    public final ApiClient appConfig;
    public final String errorMessage;
    public final String thaiMessage;

    public ConnectionErrorHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appConfig = ApiClient.Companion.getInstance(context);
        this.thaiMessage = "การเชื่อมต่อผิดพลาด กรุณาลองใหม่";
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "Locale.getDefault().language");
        String lowerCase = language.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
        // A default locale of th_TH gives language "th" and the Thai message, while en_US gives
        // the English one; the lowercasing itself uses the default locale.
        this.errorMessage = !Intrinsics.areEqual(lowerCase, "th") ? "Connection lost, please try again." : "การเชื่อมต่อผิดพลาด กรุณาลองใหม่";
    }
}
