package app.dialogs.filter;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ListFilter;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

/**
 * Row holder for list_viewholder. bind ignores the model, so rootLayout and onClick are public
 * fields for the caller to assign.
 */
public final class ListViewHolder extends BaseViewHolder<BaseModel> {
    public ConstraintLayout rootLayout;
    public l_2<? super ListFilter, k_2> onClick;

    public ListViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.list_viewholder);
        j_2.e(viewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel baseModel) {
    }
}
