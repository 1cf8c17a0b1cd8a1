package app.reservation.home;

import app.booking.model.ReservationList;

import n.o.b.l_2;
import n.o.b.p_2;
import n.o.c.j_2;
import n.o.c.k_2;

/**
 * forward item click to reservation adapter listener
 */
public final class ReservationItemClickAction extends k_2 implements l_2<ReservationList, n.k_2> {

    /**
     * The position is captured when this action is built and is not re-read on click.
     */
    public ReservationItemClickAction(ReservationAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Forwards the clicked reservation and captured position to the adapter's listener.
     */
    @Override
    public final Object e(Object obj) {
        ReservationList reservation =(ReservationList)obj;
        j_2.e(reservation, "it");
        p_2 itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.c(reservation, position);
        } else {
            // With no listener on the adapter this branch ends in a throw, so assign it before any
            // click.
            j_2.k("onItemClick");
            throw null;
        }
        return n.k_2.a;
    }

    public final ReservationAdapter adapter;
    public final int position;
}
