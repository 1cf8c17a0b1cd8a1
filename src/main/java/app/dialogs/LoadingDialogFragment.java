/*
 * Shows a loading dialog whose layout is inflated into a window with a transparent background;
 * once the view exists, the description text is set to a fixed message. A HashMap caches the
 * looked-up description view by id, is emptied when the view is destroyed, and can also be emptied
 * on demand.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalmedor.merchant.wisdomprivilege.R;

import java.util.HashMap;

import app.base.SingleDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends SingleDialogFragment {
    public static final String TAG = LoadingDialogFragment.class.getSimpleName();
    public static final LoadingDialogFragment Companion = null;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        Window dialogWindow = dialog != null ? dialog.getWindow() : null;
        if (dialogWindow != null) {
            // ColorDrawable(0) has color value 0, which means zero alpha, so only the layout's own
            // drawing shows; with no dialog or window this step is skipped.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflater.inflate(R.layout.loading_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing drops references into the destroyed layout, so a recreated view is looked up
        // afresh.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cache is created lazily; get and put both use the boxed id, so a later lookup hits
        // the same entry.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(R.id.tvDesc);
        if (view2 == null) {
            View view3 = this.getView();
            // With no root view the lookup yields null, and the not-null check below then throws
            // instead of setting the text.
            if (view3 == null) {
                view2 = null;
            } else {
                view2 = view3.findViewById(R.id.tvDesc);
                this.viewCache.put(Integer.valueOf(R.id.tvDesc), view2);
            }
        }
        TextView tvDesc = (TextView) view2;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
        tvDesc.setText("connecting...");
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
