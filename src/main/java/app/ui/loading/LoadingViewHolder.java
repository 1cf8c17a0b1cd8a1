/*
 * Row holder that inflates item_loading through BaseViewHolder; bind ignores the model, so the row
 * looks the same for every item it is bound to.
 */
package app.ui.loading;

import android.view.ViewGroup;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseModel;
import app.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends BaseViewHolder<BaseModel> {

    public LoadingViewHolder(ViewGroup itemViewGroup) {
        super(itemViewGroup, R.layout.item_loading);
        Intrinsics.checkNotNullParameter(itemViewGroup, "itemViewGroup");
    }

    @Override
    public void bind(BaseModel model) {
    }
}
