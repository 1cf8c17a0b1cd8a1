/*
 * Zero-argument refresh callback that reloads the all-reservations list through the fragment held
 * by a RefreshListener. It passes true to loadReservations, the same flag the date action passes
 * after a new date is picked.
 */
package app.privilege.reservation;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment.RefreshListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * this class provide action when user refresh
 */
public final class AllReservationRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public AllReservationRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Unit invoke() {
        fragmentRef.fragment.loadReservations(true);
        return Unit.INSTANCE;
    }

    public final RefreshListener fragmentRef;
}
