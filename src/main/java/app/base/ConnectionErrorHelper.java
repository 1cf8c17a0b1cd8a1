package app.base;

import android.content.Context;

import app.feature.api.ApiClient;

import java.util.Locale;

import n.o.c.j_2;

public class ConnectionErrorHelper {
    public final ApiClient appConfig;
    public final String errorMessage;
    public final String thaiMessage;

    public ConnectionErrorHelper(Context context) {
        j_2.e(context, "context");
        this.appConfig = ApiClient.Companion.getInstance(context);
        this.thaiMessage = "การเชื่อมต่อผิดพลาด กรุณาลองใหม่";
        Locale locale = Locale.getDefault();
        j_2.d(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        j_2.d(language, "Locale.getDefault().language");
        String lowerCase = language.toLowerCase();
        j_2.d(lowerCase, "(this as java.lang.String).toLowerCase()");
        this.errorMessage = !j_2.a(lowerCase, "th") ? "Connection lost, please try again." : "การเชื่อมต่อผิดพลาด กรุณาลองใหม่";
    }
}
