/*
 * Row holder that inflates list_viewholder through BaseViewHolder; bind leaves the view untouched.
 * ItemClickListener reads the public onClick callback when the row is clicked and throws if it was
 * never set.
 */
package app.dialogs.filter;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;
import app.booking.model.ListFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewHolder extends BaseViewHolder<BaseModel> {
    public ConstraintLayout rootLayout;
    public Function1<? super ListFilter, Unit> onClick;

    public ListViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.list_viewholder);
        Intrinsics.checkNotNullParameter(viewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel baseModel) {
    }
}
