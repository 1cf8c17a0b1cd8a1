/*
 * Keeps string values in a SharedPreferences store and encrypts each value before writing it.
 * Instances are obtained through getInstance, which defers to the LazyHolder Companion built from
 * SessionStoreFactory. sessionKey names the entry that holds the session id.
 */
package app.feature.session;

import android.content.Context;

import app.base.LazyHolder;
import app.base.PrefsStore;
import app.input.TripleDesCipher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionStore extends PrefsStore {
    public static final String sessionKey = "SESSION_ID";
    public static final Companion Companion = new Companion(null);

    public SessionStore(Context context, DefaultConstructorMarker marker) {
        super(context, "KBTGCookie");
    }

    public static SessionStore getInstance(Context context) {
        return Companion.getInstance(context);
    }

    // Stored encrypted, as SessionHeaderInterceptor reads it back
    public final void saveString(String key, String value) {
        synchronized (TripleDesCipher.class) {
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a request built right after sees the new value.
            this.preferences.edit().putString(key, new TripleDesCipher(this.context, "").encrypt(value)).apply();
        }
    }

    public static final class Companion extends LazyHolder<SessionStore, Context> {
        public Companion(DefaultConstructorMarker marker) {
            super(SessionStoreFactory.INSTANCE);
        }
    }
}
