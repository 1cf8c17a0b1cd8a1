package app.dialogs.filter;

import app.booking.model.ListFilter;

import n.o.b.l_2;
import n.o.b.p_2;
import n.o.c.j_2;
import n.o.c.k_2;

public final class ItemClickCallback extends k_2 implements p_2<ListFilter, Integer, n.k_2> {
    public final ListFragment fragment;

    public ItemClickCallback(ListFragment listFragment) {
        super(2);
        this.fragment = listFragment;
    }

    /**
     * The position is unboxed but not used. Only the clicked item reaches onPositiveClick, which
     * must already be set on the fragment.
     */
    @Override
    public Object c(Object o, Object o1) {
        ListFilter listFilter = (ListFilter) o;
        ((Number) o1).intValue();
        j_2.e(listFilter, "item");
        l_2 onPositiveClick = this.fragment.onPositiveClick;
        if (onPositiveClick == null) {
            j_2.k("onPositiveClick");
            throw null;
        }
        onPositiveClick.e(listFilter);
        return n.k_2.a;
    }
}
