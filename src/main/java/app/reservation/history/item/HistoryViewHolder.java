package app.reservation.history.item;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ListHistory;

import com.jalmedor.merchant.wisdomprivilege.R;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

/**
 * this class provide view holder for binding history item
 */
public final class HistoryViewHolder extends BaseViewHolder<BaseModel> {

    /**
     * Neither the constructor nor bind sets the click listener or itemLayout; they must be
     * assigned from outside.
     */
    public HistoryViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.history_viewholder);
        j_2.e(itemViewGroup, "itemViewGroup");
    }

    /**
     * Intentionally binds nothing.
     */
    @Override
    public void bind(BaseModel data) {
    }

    public l_2<? super ListHistory, k_2> onItemClickListener;
    public ConstraintLayout itemLayout;
}
