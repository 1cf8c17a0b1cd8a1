/*
 * Per-row click listener that hands its stored history entry to the one-argument callback on a
 * HistoryViewHolder. The holder's field is read when the click happens, so a callback assigned
 * after this listener was built is still used.
 */
package app.reservation.history.item;

import android.view.View;

import app.booking.model.ListHistory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * this class provide item click listener
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public HistoryItemClickListener(HistoryViewHolder data, ListHistory item) {
        super();
        this.holder = data;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1 onItemClickListener = holder.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(item);
        } else {
            // If the holder's callback was never set, the click throws
            // UninitializedPropertyAccessException naming onClick.
            Intrinsics.throwUninitializedPropertyAccessException("onClick");
            throw null;
        }
    }

    public final HistoryViewHolder holder;
    public final ListHistory item;
}
