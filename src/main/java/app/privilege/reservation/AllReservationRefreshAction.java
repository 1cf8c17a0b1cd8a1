package app.privilege.reservation;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment.RefreshListener;

import n.o.c.k_2;

/**
 * this class provide action when user refresh
 */
public final class AllReservationRefreshAction extends k_2 implements n.o.b.a<n.k_2> {

    /**
     * Held only to reach its fragment when refresh fires.
     */
    public AllReservationRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {
        // Reads the fragment field directly, passing true like the date action does.
        fragmentRef.fragment.loadReservations(true);
        return n.k_2.a;
    }

    public final RefreshListener fragmentRef;
}
