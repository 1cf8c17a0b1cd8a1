package app.dialogs.filter;

import app.booking.model.ListFilter;

import n.o.b.l_2;
import n.o.b.p_2;
import n.o.c.j_2;
import n.o.c.k_2;

/**
 * Binds one row's click to the adapter's onItemClick, passing the position captured when this
 * handler was created.
 */
public final class ItemClickHandler extends k_2 implements l_2<ListFilter, n.k_2> {
    public final FilterItemAdapter adapter;
    public final int position;

    public ItemClickHandler(FilterItemAdapter filterItemAdapter, int i) {
        super(1);
        this.adapter = filterItemAdapter;
        this.position = i;
    }

    @Override
    public Object e(Object o) {
        ListFilter listFilter = (ListFilter) o;
        j_2.e(listFilter, "it");
        p_2 onItemClick = this.adapter.onItemClick;
        // onItemClick must be assigned on the adapter before any row is clicked.
        if (onItemClick == null) {
            j_2.k("onItemClick");
            throw null;
        }
        onItemClick.c(listFilter, this.position);
        return n.k_2.a;
    }
}
