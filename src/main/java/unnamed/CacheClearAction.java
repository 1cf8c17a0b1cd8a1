package unnamed;

import app.feature.session.SessionStore;
import app.base.BaseFragment;

import n.o.c.k_2;

/**
 * Zero-argument action. Kind selects the behaviour and the type the target must have.
 */
public final class CacheClearAction extends
        k_2 implements n.o.b.a<n.k_2> {

    public final int kind;
    public final Object target;

    public CacheClearAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final n.k_2 invoke() {
        n.k_2 unit = n.k_2.a;
        switch (kind) {
            // The session entry is removed before finishWithResult runs, so it is already gone
            // when the result is delivered.
            case 0:
                SessionStore sessionStore = (SessionStore) SessionStore.holder
                        .getInstance(((BaseFragment) target).requireContext());
                sessionStore.remove(SessionStore.sessionKey);
                ((BaseFragment) target).finishWithResult();
                return unit;
            case 1:
                ((n.o.b.a) target).invoke();
                return unit;
            case 2:
                n.o.b.a<n.k_2> callback = (n.o.b.a) target;
                if (callback != null) {
                    n.k_2 result = callback.invoke();
                }
                return unit;
            default:
                throw null;
        }
    }
}
