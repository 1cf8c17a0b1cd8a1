/*
 * Row holder for the history list, built on the history layout. bind does nothing. The public
 * click callback and ConstraintLayout fields start null and are filled by other code.
 */
package app.reservation.history.item;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ListHistory;

import com.jalmedor.merchant.wisdomprivilege.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * this class provide view holder for binding history item
 */
public final class HistoryViewHolder extends BaseViewHolder<BaseModel> {

    public HistoryViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.history_viewholder);
        Intrinsics.checkNotNullParameter(itemViewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel data) {
    }

    /**
     * HistoryItemClickListener reads this when a click happens; if it is still null, the click
     * throws.
     */
    public Function1<? super ListHistory, Unit> onItemClickListener;
    public ConstraintLayout itemLayout;
}
