package app.reservation.history.item;

import app.booking.model.ListHistory;

import n.o.b.l_2;
import n.o.b.p_2;
import n.o.c.j_2;
import n.o.c.k_2;

/**
 * provide click action of history adapter
 */
public final class HistoryItemClickAction extends k_2 implements l_2<ListHistory, n.k_2> {

    /**
     * The position is captured when this action is built and is not re-read on click.
     */
    public HistoryItemClickAction(HistoryAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Forwards the clicked history item and captured position to the adapter's listener.
     */
    @Override
    public final Object e(Object obj) {
        ListHistory listHistory =(ListHistory)obj;
        j_2.e(listHistory, "it");
        p_2 itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.c(listHistory, position);
        } else {
            // With no listener on the adapter this branch ends in a throw, so assign it before any
            // click.
            j_2.k("onItemClick");
            throw null;
        }
        return n.k_2.a;
    }

    public final HistoryAdapter adapter;
    public final int position;
}
