package app.reservation.home;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment.RefreshListener;

import n.o.c.k_2;

/**
 * action when user refresh
 */
public final class HomeRefreshAction extends k_2 implements n.o.b.a<n.k_2> {

    /**
     * Held only to reach its fragment when refresh fires.
     */
    public HomeRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {
        // Refresh reloads the whole home screen.
        fragmentRef.getFragment().refreshHome();
        return n.k_2.a;
    }

    public final RefreshListener fragmentRef;
}
