/*
 * Supplies SessionStore.Companion's LazyHolder with the function that turns a Context into a new
 * SessionStore, passing null as the DefaultConstructorMarker.
 */
package app.feature.session;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SessionStoreFactory implements Function1<Context, SessionStore> {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
    }

    @Override
    public final SessionStore invoke(Context context) {
        return new SessionStore(context, null);
    }
}
