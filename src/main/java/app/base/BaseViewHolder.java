/*
 * RecyclerView holder base that inflates its own item layout from a layout id; subclasses fill the
 * view in bind.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<M extends BaseModel> extends RecyclerView.ViewHolder {
    public abstract void bind(M t);

    public BaseViewHolder(ViewGroup viewGroup, int i) {
        super(inflateItemView(viewGroup, i));
    }

    private static View inflateItemView(ViewGroup viewGroup, int layoutId) {
        Intrinsics.checkNotNullParameter(viewGroup, "itemViewGroup");
        // attachToRoot is false because RecyclerView attaches item views itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }
}
