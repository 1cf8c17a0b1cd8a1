/*
 * Builds a list row from the reservation_detail_viewholder layout; bind writes nothing into it, so
 * the row shows only what the layout itself holds.
 */
package app.privilege.details;

import android.view.ViewGroup;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;

public final class ReservationDetailViewHolder extends BaseViewHolder<BaseModel> {

    public ReservationDetailViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.reservation_detail_viewholder);
    }

    @Override
    public void bind(BaseModel item) {
    }

}
