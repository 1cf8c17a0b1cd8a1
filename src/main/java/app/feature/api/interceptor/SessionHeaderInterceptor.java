/*
 * Adds identifying headers to each outgoing request: the package name, the device's Android ID,
 * the stored session id, the OS name and the app version name. The session id is read encrypted
 * from SessionStore's preferences and decrypted with the shared TripleDesCipher. This happens
 * under the same class lock that SessionStore.saveString takes, so cipher use for reads and writes
 * never interleaves. A failure while reading or decrypting leaves the SessionId header empty
 * rather than stopping the request.
 */
package app.feature.api.interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.feature.session.SessionStore;

import core.StringCodec;
import app.input.TripleDesCipher;

import java.io.IOException;
import java.util.Objects;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionHeaderInterceptor implements Interceptor {
    public Context context;

    public SessionHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        SessionStore sessionStore = (SessionStore) SessionStore.Companion.getInstance(this.context);
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("X-App-Bundle-ID", this.context.getPackageName());
        Context context = this.context;
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        requestBuilder.addHeader("App-UDID", androidId);
        String key = SessionStore.sessionKey;
        String sessionId = "";
        // The cipher is static and shared, so concurrent requests take turns with it
        synchronized (TripleDesCipher.class) {
        try {
            // Initialises the shared cipher state used below
            new TripleDesCipher(sessionStore.context, "");
            String encrypted = sessionStore.preferences.getString(key, null);
            // With no saved entry, as before the first save, sessionId stays empty.
            if (encrypted != null) {
                String decrypted;
                try {
                    TripleDesCipher.cipher.init(Cipher.DECRYPT_MODE, TripleDesCipher.secretKey);
                    byte[] encryptedBytes = StringCodec.decode(encrypted);
                    byte[] decryptedBytes = TripleDesCipher.cipher.doFinal(encryptedBytes);
                    decrypted = new String(decryptedBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    decrypted = null;
                }
                // A failed decryption sets decrypted to null, so this throws; the outer catch
                // absorbs it and the SessionId header goes out empty.
                Objects.requireNonNull(decrypted, "td.decrypt(encrypted)");
                sessionId = decrypted;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
        requestBuilder.addHeader("SessionId", sessionId);
        requestBuilder.addHeader("App-OS", "android");
        Context packageContext = this.context;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, this throws and the request is never passed on down the
        // chain.
        Objects.requireNonNull(packageInfo);
        String versionName = packageInfo.versionName;
        requestBuilder.addHeader("App-Version", versionName);
        Response response = chain.proceed(requestBuilder.build());
        return response;
    }
}
