/*
 * View click listener that captures one ListViewHolder and one ListFilter at construction and, on
 * each click, passes that item to the holder's onClick callback.
 */
package app.dialogs.filter;

import android.view.View;

import app.booking.model.ListFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ListViewHolder holder;
    public final ListFilter item;

    public ItemClickListener(ListViewHolder listViewHolder, ListFilter listFilter) {
        this.holder = listViewHolder;
        this.item = listFilter;
    }

    @Override
    public final void onClick(View view) {
        // onClick is read on each click rather than captured, so a later reassignment on the
        // holder takes effect; if it is null, this throws.
        Function1<? super ListFilter, Unit> onClick = this.holder.onClick;
        if (onClick != null) {
            onClick.invoke(this.item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onClick");
            throw null;
        }
    }
}
