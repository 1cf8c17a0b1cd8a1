package app.privilege.reservation;

import android.view.View;

import app.booking.model.ReservationList;

import n.o.b.l_2;
import n.o.c.j_2;

/**
 * this class implementation for onclick listener
 */
public final class AllReservationItemClickListener implements View.OnClickListener {

    /**
     * The item is fixed when the listener is attached at bind time.
     */
    public AllReservationItemClickListener(AllReservationViewHolder data, ReservationList item) {
        super();
        this.adapter = data;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Reads the holder's current listener on each click, not at construction.
        l_2 onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.e(item);
        } else {
            // An unset listener ends in a throw.
            j_2.k("onClick");
            throw null;
        }
    }

    public final AllReservationViewHolder adapter;
    public final ReservationList item;
}
