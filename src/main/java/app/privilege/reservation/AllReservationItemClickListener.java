/*
 * Per-row click listener that hands its stored reservation to the one-argument callback on an
 * AllReservationViewHolder. The holder's field is read when the click happens, so a callback
 * assigned after this listener was built is still used.
 */
package app.privilege.reservation;

import android.view.View;

import app.booking.model.ReservationList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * this class implementation for onclick listener
 */
public final class AllReservationItemClickListener implements View.OnClickListener {

    public AllReservationItemClickListener(AllReservationViewHolder data, ReservationList item) {
        super();
        this.adapter = data;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1 onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(item);
        } else {
            // If the holder's callback was never set, the click throws
            // UninitializedPropertyAccessException naming onClick.
            Intrinsics.throwUninitializedPropertyAccessException("onClick");
            throw null;
        }
    }

    /**
     * Despite its name, this holds the row's view holder.
     */
    public final AllReservationViewHolder adapter;
    public final ReservationList item;
}
