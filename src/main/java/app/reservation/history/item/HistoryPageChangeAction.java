package app.reservation.history.item;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment.PageListener;

import n.o.b.l_2;
import n.o.c.k_2;

/**
 * this class provide page change action for list
 */
public final class HistoryPageChangeAction extends k_2 implements l_2<Integer, n.k_2> {

    /**
     * The page index argument is ignored.
     */
    public HistoryPageChangeAction(PageListener pageEvent) {
        super(1);
        this.pageEvent = pageEvent;
    }

    @Override
    public final Object e(Object obj) {
        ((Number)obj).intValue();
        // Any page change reloads history the same way, independent of the page number.
        pageEvent.getFragment().loadHistory();
        return n.k_2.a;
    }

    public final PageListener pageEvent;
}
