/*
 * RecyclerView adapter base that serves a list of models to typed view holders.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemAdapter<T extends BaseViewHolder<M>, M extends BaseModel> extends RecyclerView.Adapter<T> {
    /**
     * Stays null until setItems runs; getItemCount and getItem throw an uninitialized-property
     * exception before then.
     */
    public List<? extends M> items;

    @Override
    public int getItemCount() {
        List<? extends M> list = this.items;
        if (list != null) {
            return list.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    public M getItem(int i) {
        List<? extends M> list = this.items;
        if (list != null) {
            return list.get(i);
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    public void setItems(List<? extends M> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is stored as given rather than copied, and notifyDataSetChanged makes
        // RecyclerView rebind every visible row.
        this.items = list;
        notifyDataSetChanged();
    }
}
