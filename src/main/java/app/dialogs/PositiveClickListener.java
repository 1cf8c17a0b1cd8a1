/*
 * Binds one AlertDialogFragment to a view click; the fragment supplies both the callback and the
 * dismissal, so this class holds nothing but that reference.
 */
package app.dialogs;

import android.view.View;


public final class PositiveClickListener implements View.OnClickListener {
    public final AlertDialogFragment handler;

    public PositiveClickListener(AlertDialogFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogFragment handler = this.handler;
        // Runs the positive-click callback, then closes the dialog
        handler.getOnPositiveClick().invoke();
        handler.dismiss();
    }
}
