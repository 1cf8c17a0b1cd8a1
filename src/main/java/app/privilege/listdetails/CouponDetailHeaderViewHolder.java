/*
 * Builds a header row from the reservation_detail_header_viewholder layout; bind writes nothing
 * into it, so the header shows only the layout's own static content.
 */
package app.privilege.listdetails;

import android.view.ViewGroup;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.privilege.details.DetailsAdapter;

public final class CouponDetailHeaderViewHolder extends BaseViewHolder<BaseModel> {

    /**
     * Public and not assigned by the constructor or bind, so it stays null unless outside code
     * sets it.
     */
    public DetailsAdapter headerItem;

    public CouponDetailHeaderViewHolder( ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.reservation_detail_header_viewholder);
    }

    @Override
    public void bind(BaseModel item) {
    }

}
