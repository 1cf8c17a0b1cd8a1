package app.reservation.history.item;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment.RefreshListener;

import n.o.c.k_2;

/**
 * this class provide refresh list action
 */
public final class HistoryRefreshAction extends k_2 implements n.o.b.a<n.k_2> {

    /**
     * Holds the listener only to reach its fragment at refresh time.
     */
    public HistoryRefreshAction(RefreshListener fragmentEvent) {
        super(0);
        this.fragmentEvent = fragmentEvent;
    }

    @Override
    public final Object invoke() {
        // Every refresh passes true, the same flag the date action uses.
        fragmentEvent.getFragment().refreshList(true);
        return n.k_2.a;
    }

    public final RefreshListener fragmentEvent;
}
