package app.privilege.groups;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.ReservationDetailFragment.RefreshListener;

import n.o.c.k_2;

/**
 * action on refresh
 */
public final class ReservationRefreshAction extends k_2 implements n.o.b.a<n.k_2> {

    /**
     * Held only to reach its fragment when refresh fires.
     */
    public ReservationRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {
        // Refresh reloads the reservation detail without arguments.
        fragmentRef.getFragment().loadReservationDetail();
        return n.k_2.a;
    }

    public final RefreshListener fragmentRef;
}
