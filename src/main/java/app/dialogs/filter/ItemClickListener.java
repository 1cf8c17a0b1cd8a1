package app.dialogs.filter;

import android.view.View;

import app.booking.model.ListFilter;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

public final class ItemClickListener implements View.OnClickListener {
    public final ListViewHolder holder;
    public final ListFilter item;

    public ItemClickListener(ListViewHolder listViewHolder, ListFilter listFilter) {
        this.holder = listViewHolder;
        this.item = listFilter;
    }

    /**
     * Forwards the item bound at construction; the holder's onClick must be set before the row is
     * clicked.
     */
    @Override
    public final void onClick(View view) {
        l_2<? super ListFilter, k_2> onClick = this.holder.onClick;
        if (onClick != null) {
            onClick.e(this.item);
        } else {
            j_2.k("onClick");
            throw null;
        }
    }
}
