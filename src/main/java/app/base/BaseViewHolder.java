package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import n.o.c.j_2;

public abstract class BaseViewHolder<M extends BaseModel> extends RecyclerView.a0 {
    public abstract void bind(M t);

    public BaseViewHolder(ViewGroup viewGroup, int i) {
        super(inflateItemView(viewGroup, i));
    }

    private static View inflateItemView(ViewGroup viewGroup, int layoutId) {
        j_2.e(viewGroup, "itemViewGroup");
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }
}
