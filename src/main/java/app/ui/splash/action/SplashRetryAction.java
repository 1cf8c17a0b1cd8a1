/*
 * Retry callback for the splash screen. Invoking it calls fetchInitialData on the fragment stored
 * in the given RetryHandler, and that field is read at invoke time, not at construction.
 */
package app.ui.splash.action;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashScreenFragment.RetryHandler holder;

    public SplashRetryAction(SplashScreenFragment.RetryHandler retryHandler) {
        super(0);
        this.holder = retryHandler;
    }

    @Override
    public Unit invoke() {
        SplashScreenFragment fragment = this.holder.fragment;
        fragment.fetchInitialData();
        return Unit.INSTANCE;
    }
}
