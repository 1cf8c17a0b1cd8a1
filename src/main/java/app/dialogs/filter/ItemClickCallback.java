/*
 * Item-click callback for ListFragment: it takes the clicked ListFilter and its position, unboxes
 * but ignores the position, and passes only the item to the fragment's onPositiveClick.
 */
package app.dialogs.filter;

import kotlin.Unit;
import app.booking.model.ListFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickCallback extends Lambda<Unit> implements Function2<ListFilter, Integer, Unit> {
    public final ListFragment fragment;

    public ItemClickCallback(ListFragment listFragment) {
        super(2);
        this.fragment = listFragment;
    }

    @Override
    public Unit invoke(ListFilter o, Integer o1) {
        ListFilter listFilter = (ListFilter) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(listFilter, "item");
        // onPositiveClick is read on each call, so it may be assigned any time before the first
        // click; if it is still null, this throws UninitializedPropertyAccessException.
        Function1 onPositiveClick = this.fragment.onPositiveClick;
        if (onPositiveClick == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onPositiveClick");
            throw null;
        }
        onPositiveClick.invoke(listFilter);
        return Unit.INSTANCE;
    }
}
