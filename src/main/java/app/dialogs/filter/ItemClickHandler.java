/*
 * Binds a FilterItemAdapter and a fixed position into a one-argument ListFilter callback. When
 * invoked, it forwards the item together with that stored position to the adapter's two-argument
 * onItemClick.
 */
package app.dialogs.filter;

import kotlin.Unit;
import app.booking.model.ListFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<ListFilter, Unit> {
    public final FilterItemAdapter adapter;
    public final int position;

    public ItemClickHandler(FilterItemAdapter filterItemAdapter, int i) {
        super(1);
        this.adapter = filterItemAdapter;
        this.position = i;
    }

    @Override
    public Unit invoke(ListFilter o) {
        ListFilter listFilter = (ListFilter) o;
        Intrinsics.checkNotNullParameter(listFilter, "it");
        // onItemClick is fetched at call time rather than at construction, so it may be set after
        // this object is built; if it is unset, this throws UninitializedPropertyAccessException.
        Function2 onItemClick = this.adapter.getOnItemClick();
        if (onItemClick == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
        onItemClick.invoke(listFilter, this.position);
        return Unit.INSTANCE;
    }
}
