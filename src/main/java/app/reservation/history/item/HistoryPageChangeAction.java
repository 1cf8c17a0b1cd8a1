/*
 * Page-change callback that asks the history fragment, reached through a PageListener, to load
 * history, doing the same thing for any page number it is given.
 */
package app.reservation.history.item;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment.PageListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * this class provide page change action for list
 */
public final class HistoryPageChangeAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public HistoryPageChangeAction(PageListener pageEvent) {
        super(1);
        this.pageEvent = pageEvent;
    }

    @Override
    public final Unit invoke(Integer obj) {
        ((Number)obj).intValue();
        // A null page number throws during unboxing before this load runs.
        pageEvent.getFragment().loadHistory();
        return Unit.INSTANCE;
    }

    public final PageListener pageEvent;
}
