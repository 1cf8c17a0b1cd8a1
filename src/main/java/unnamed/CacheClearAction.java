/*
 * A no-argument callback whose behaviour is fixed by kind at construction. Kind 0 treats target as
 * a fragment, removes the stored session key and finishes the fragment with a result. Kind 1 runs
 * target as a callback. Kind 2 runs it only when it is non-null. Target is cast on each call, so
 * its type must match kind.
 */
package unnamed;

import kotlin.Unit;
import app.feature.session.SessionStore;
import app.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheClearAction extends
        Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object target;

    public CacheClearAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Any kind other than 0, 1 or 2 falls to the default branch and throws
        // NullPointerException.
        switch (kind) {
            case 0:
                SessionStore sessionStore = (SessionStore) SessionStore.Companion
                        .getInstance(((BaseFragment) target).requireContext());
                sessionStore.removeOrClear(SessionStore.sessionKey);
                ((BaseFragment) target).finishWithResult();
                return unit;
            case 1:
                ((Function0) target).invoke();
                return unit;
            case 2:
                Function0<Unit> callback = (Function0) target;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            default:
                throw null;
        }
    }
}
