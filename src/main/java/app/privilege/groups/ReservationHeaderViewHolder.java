/*
 * Row holder for the reservation detail header, built from the header layout through the base
 * holder; bind leaves the row unchanged for any model, and listLayout is a public DetailsAdapter
 * field that stays null until assigned.
 */
package app.privilege.groups;

import android.view.ViewGroup;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.privilege.details.DetailsAdapter;

import com.jalmedor.merchant.wisdomprivilege.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * this class used to provide header reservation detail
 */
public final class ReservationHeaderViewHolder extends BaseViewHolder<BaseModel> {

    public ReservationHeaderViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.reservation_detail_header_viewholder);
        // Throws if the parent group is null.
        Intrinsics.checkNotNullParameter(itemViewGroup, "itemViewGroup");
    }

    /**
     * An empty bind means every header row looks the same, whatever model is passed.
     */
    @Override
    public void bind(BaseModel data) {
    }

    public DetailsAdapter listLayout;
}
