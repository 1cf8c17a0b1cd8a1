/*
 * Zero-argument refresh callback that calls refreshList(true) on the history fragment held by a
 * RefreshListener, the same call the date picker action makes after a date is chosen.
 */
package app.reservation.history.item;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment.RefreshListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * this class provide refresh list action
 */
public final class HistoryRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public HistoryRefreshAction(RefreshListener fragmentEvent) {
        super(0);
        this.fragmentEvent = fragmentEvent;
    }

    @Override
    public final Unit invoke() {
        fragmentEvent.getFragment().refreshList(true);
        return Unit.INSTANCE;
    }

    public final RefreshListener fragmentEvent;
}
