/*
 * Zero-argument callback that asks the reservation detail fragment, reached through a
 * RefreshListener, to reload its detail, and returns Unit so it can be passed wherever a Kotlin ()
 * -> Unit function is expected.
 */
package app.privilege.groups;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.ReservationDetailFragment.RefreshListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * action on refresh
 */
public final class ReservationRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public ReservationRefreshAction(RefreshListener fragmentRef) {
        // Arity 0 matches Function0.
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Unit invoke() {
        fragmentRef.getFragment().loadReservationDetail();
        return Unit.INSTANCE;
    }

    public final RefreshListener fragmentRef;
}
