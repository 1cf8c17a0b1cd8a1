/*
 * Per-row callback that forwards a tapped history entry to the two-argument item click listener
 * held by HistoryAdapter, together with the row position captured when the action was created. It
 * turns a one-argument row callback into the adapter's (item, position) listener.
 */
package app.reservation.history.item;

import kotlin.Unit;
import app.booking.model.ListHistory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * provide click action of history adapter
 */
public final class HistoryItemClickAction extends Lambda<Unit> implements Function1<ListHistory, Unit> {

    public HistoryItemClickAction(HistoryAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(ListHistory obj) {
        ListHistory listHistory =(ListHistory)obj;
        // Throws if the row passes a null entry.
        Intrinsics.checkNotNullParameter(listHistory, "it");
        Function2 itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // The position comes from the constructor, so it is where the row was when this action
            // was built.
            itemClickListener.invoke(listHistory, position);
        } else {
            // With no adapter listener set, the call fails with an
            // UninitializedPropertyAccessException naming onItemClick; the throw below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public final HistoryAdapter adapter;
    public final int position;
}
