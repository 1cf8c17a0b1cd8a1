package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import n.o.c.j_2;

public abstract class ItemAdapter<T extends BaseViewHolder<M>, M extends BaseModel> extends RecyclerView.e_2<T> {
    public List<? extends M> items;

    @Override
    public int a() {
        List<? extends M> list = this.items;
        if (list != null) {
            return list.size();
        }
        j_2.k("list");
        throw null;
    }

    public M getItem(int i) {
        List<? extends M> list = this.items;
        if (list != null) {
            return list.get(i);
        }
        j_2.k("list");
        throw null;
    }

    public void setItems(List<? extends M> list) {
        j_2.e(list, "list");
        this.items = list;
        a_4.b();
    }
}
