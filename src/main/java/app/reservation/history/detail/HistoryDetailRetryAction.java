/*
 * Zero-argument retry callback that makes the history detail fragment, reached through a
 * RetryListener, navigate via its deep link, and returns Unit so it fits a Kotlin () -> Unit
 * parameter.
 */
package app.reservation.history.detail;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment.RetryListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * provide retry action
 */
public final class HistoryDetailRetryAction extends Lambda<Unit> implements Function0<Unit> {

    public HistoryDetailRetryAction(RetryListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Unit invoke() {
        fragmentRef.getFragment().navigateViaDeepLink();
        return Unit.INSTANCE;
    }

    public final RetryListener fragmentRef;
}
