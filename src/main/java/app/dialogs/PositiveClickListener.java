package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * View click listener tied to the AlertDialogFragment it was created with.
 */
public final class PositiveClickListener implements View.OnClickListener {
    public final AlertDialogFragment handler;

    public PositiveClickListener(AlertDialogFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogFragment handler = this.handler;
        // The positive-click callback is never assigned, so the lateinit check always fails here
        Intrinsics.throwUninitializedPropertyAccessException("onPositiveClick");
        throw null;
    }
}
