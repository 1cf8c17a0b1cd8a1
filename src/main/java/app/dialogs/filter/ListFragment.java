/*
 * Bottom-sheet dialog that lists ListFilter items in a RecyclerView and reports the tapped item.
 * The caller must set list before the view is created and onPositiveClick before the first tap.
 * onViewCreated builds a new FilterItemAdapter from list, attaches it with a vertical
 * LinearLayoutManager and registers ItemClickCallback, which forwards a tapped item to
 * onPositiveClick. Views are found through an id-keyed cache that onDestroyView empties.
 */
package app.dialogs.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmedor.merchant.wisdomprivilege.R;

import app.booking.model.ListFilter;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListFragment extends BottomSheetDialogFragment {
    public static final String TAG = ListFragment.class.getSimpleName();
    public static final ListFragment Companion = null;
    public HashMap _$_findViewCache;
    public FilterItemAdapter mAdapter;
    public List<ListFilter> list;
    public Function1<? super ListFilter, Unit> onPositiveClick;

    /**
     * Returns the cached view for id i; otherwise it looks the id up in the fragment's root view
     * and caches the result. With no root view it returns null without caching. A null lookup
     * result is stored too, but a stored null counts as a miss and is looked up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.list_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache here keeps references to the old layout from being returned after the
        // view is recreated.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, after onViewCreated has set up rvList; the not-null check throws
        // if the id is missing from the layout.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        // Stretch the list to the full width of its parent
        recyclerView.getLayoutParams().width = -1;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh adapter is made on each view creation, so a recreated view shows list again
        // without reusing the old adapter.
        FilterItemAdapter filterItemAdapter = this.mAdapter = new FilterItemAdapter();
        List<ListFilter> list = this.list;
        // list has no default, so showing the fragment without assigning it throws
        // UninitializedPropertyAccessException here.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        filterItemAdapter.setItems(list);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rvList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvList");
        FilterItemAdapter filterItemAdapter2 = this.mAdapter;
        if (filterItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView2.setAdapter(filterItemAdapter2);
        FilterItemAdapter filterItemAdapter3 = this.mAdapter;
        if (filterItemAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        ItemClickCallback callback = new ItemClickCallback(this);
        Intrinsics.checkNotNullParameter(callback, "code");
        filterItemAdapter3.setOnItemClick(callback);
    }
}
