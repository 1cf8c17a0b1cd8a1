/*
 * Row holder for the all-reservations list, built on its own layout. bind does nothing. Two public
 * fields, the row's ConstraintLayout and the reservation click callback, start null and are filled
 * by other code.
 */
package app.privilege.reservation;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ReservationList;

import com.jalmedor.merchant.wisdomprivilege.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * this class provide view holder for all reservation list
 */
public final class AllReservationViewHolder extends BaseViewHolder<BaseModel> {

    public AllReservationViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.all_reservation_viewholder);
        Intrinsics.checkNotNullParameter(itemViewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel data) {
    }

    public ConstraintLayout itemLayout;
    /**
     * AllReservationItemClickListener reads this when a click happens; if it is still null, the
     * click throws.
     */
    public Function1<? super ReservationList, Unit> onItemClickListener;
}
