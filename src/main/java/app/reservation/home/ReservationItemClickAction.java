/*
 * Per-row callback for the home reservation list that forwards a tapped reservation, together with
 * the row position fixed at creation, to the two-argument item click listener held by this
 * package's ReservationAdapter.
 */
package app.reservation.home;

import kotlin.Unit;
import app.booking.model.ReservationList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * forward item click to reservation adapter listener
 */
public final class ReservationItemClickAction extends Lambda<Unit> implements Function1<ReservationList, Unit> {

    public ReservationItemClickAction(ReservationAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(ReservationList obj) {
        ReservationList reservation =(ReservationList)obj;
        // Throws if the row passes a null reservation.
        Intrinsics.checkNotNullParameter(reservation, "it");
        Function2 itemClickListener = adapter.itemClickListener;
        // The position comes from the constructor, so it is the row's position when this action
        // was built.
        if (itemClickListener != null) {
            itemClickListener.invoke(reservation, position);
        } else {
            // With no adapter listener set, the call fails with an
            // UninitializedPropertyAccessException naming onItemClick; the throw below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public final ReservationAdapter adapter;
    public final int position;
}
