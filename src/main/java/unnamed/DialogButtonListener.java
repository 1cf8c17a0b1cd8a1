/*
 * View click listener for a logout dialog fragment held in target. Kind 0 dismisses the fragment's
 * dialog, and kind 1 hands a new BaseModel to the fragment's logout listener. The clicked view is
 * not used, and other kinds throw NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.base.BaseModel;
import app.dialogs.LogoutDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = ((LogoutDialogFragment) target).getDialog();
                // Throws if the fragment currently has no dialog, rather than dismissing nothing.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                Function1<BaseModel, Unit> listener = ((LogoutDialogFragment) target).getOnLogoutListener();
                if (listener == null) {
                    // A missing listener is reported as an uninitialized property named
                    // onPositiveClick, not as a plain null.
                    Intrinsics.throwUninitializedPropertyAccessException("onPositiveClick");
                    throw null;
                }
                listener.invoke(new BaseModel(null, 1));
                return;
            default:
                throw null;
        }
    }
}
