package app.reservation.history.detail;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment.RetryListener;

import n.o.c.k_2;

/**
 * provide retry action
 */
public final class HistoryDetailRetryAction extends k_2 implements n.o.b.a<n.k_2> {

    /**
     * Held only to reach its fragment when retry fires.
     */
    public HistoryDetailRetryAction(RetryListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {
        // Retry navigates via deep link instead of reloading the detail in place.
        fragmentRef.getFragment().navigateViaDeepLink();
        return n.k_2.a;
    }

    public final RetryListener fragmentRef;
}
