/*
 * Dialog fragment base that skips adding itself while a fragment with the same tag is already
 * added or visible, and dismisses without failing after state has been saved.
 */
package app.base;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public class SingleDialogFragment extends DialogFragment {
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Iterable fragments = manager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "manager.fragments");
        Iterator iterator = fragments.iterator();
        // Use the fragment already registered under this tag, if any
        SingleDialogFragment baseVerticalBottomFragment = this;
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            Intrinsics.checkNotNullExpressionValue(fragment, "it");
            // When several fragments share the tag, the last one wins; a fragment of another type
            // under that tag makes this cast throw ClassCastException.
            if (Intrinsics.areEqual(fragment.getTag(), tag)) {
                baseVerticalBottomFragment = (SingleDialogFragment) fragment;
            }
        }
        // The matched fragment, or this one if none matched, must be neither added nor visible.
        // commit is asynchronous, so two shows before it runs can both pass this check.
        if (!baseVerticalBottomFragment.isVisible() && !baseVerticalBottomFragment.isAdded()) {
            manager.beginTransaction().add(this, tag).commit();
        }
    }

    public void onShown() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // onShown is a no-op hook for subclasses and runs every time the dialog's view is
        // destroyed.
        onShown();
    }
}
