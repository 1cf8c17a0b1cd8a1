package app.privilege.reservation;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment.RefreshListener;

import kotlin.jvm.internal.Lambda;

/**
 * this class provide action when user refresh
 */
public final class AllReservationRefreshAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Held only to reach its fragment when refresh fires.
     */
    public AllReservationRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Reads the fragment field directly, passing true like the date action does.
        fragmentRef.fragment.loadReservations(true);
        return Unit.INSTANCE;
    }

    public final RefreshListener fragmentRef;
}
