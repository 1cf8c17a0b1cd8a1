/*
 * Zero-argument refresh callback that asks the home fragment, reached through a RefreshListener,
 * to refresh, and returns Unit so it fits a Kotlin () -> Unit parameter.
 */
package app.reservation.home;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment.RefreshListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * action when user refresh
 */
public final class HomeRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public HomeRefreshAction(RefreshListener fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Unit invoke() {
        fragmentRef.getFragment().refreshHome();
        return Unit.INSTANCE;
    }

    public final RefreshListener fragmentRef;
}
