package app.privilege.reservation;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ReservationList;

import com.jalmedor.merchant.wisdomprivilege.R;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

/**
 * this class provide view holder for all reservation list
 */
public final class AllReservationViewHolder extends BaseViewHolder<BaseModel> {

    /**
     * Neither the constructor nor bind sets itemLayout or the click listener; they must be
     * assigned from outside.
     */
    public AllReservationViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.all_reservation_viewholder);
        j_2.e(itemViewGroup, "itemViewGroup");
    }

    /**
     * Intentionally binds nothing.
     */
    @Override
    public void bind(BaseModel data) {
    }

    public ConstraintLayout itemLayout;
    public l_2<? super ReservationList, k_2> onItemClickListener;
}
