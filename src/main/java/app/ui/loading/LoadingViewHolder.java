package app.ui.loading;

import android.view.ViewGroup;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;

import n.o.c.j_2;

/**
 * Placeholder row that inflates item_loading; bind ignores the model, so it carries no data.
 */
public final class LoadingViewHolder extends BaseViewHolder<BaseModel> {

    public LoadingViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.item_loading);
        j_2.e(itemViewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel model) {
    }
}
