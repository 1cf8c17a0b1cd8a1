package app.feature.session;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the SessionStore constructor, given to the Companion's LazyHolder to build
 * the store from a Context.
 */
public final class SessionStoreFactory extends FunctionReferenceImpl implements Function1<Context, SessionStore> {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(1, SessionStore.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final SessionStore invoke(Context context) {
        // The marker argument is ignored, so null is passed.
        return new SessionStore(context, null);
    }
}
