/*
 * View click listener for a retry dialog fragment held in target. Kind 0 runs the fragment's
 * positive-click callback and then dismisses the fragment, while kind 1 only dismisses its dialog.
 * Other kinds throw NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RetryDialogFragment;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RetryDialogFragment fragment = (RetryDialogFragment) target;
                Objects.requireNonNull(fragment);
                // The callback runs before dismiss, so it executes while the fragment is still
                // showing.
                fragment.getOnPositiveClick().invoke();
                fragment.dismiss();
                return;
            case 1:
                Dialog dialog = ((RetryDialogFragment) target).getDialog();
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            default:
                throw null;
        }
    }
}
