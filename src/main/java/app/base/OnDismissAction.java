/*
 * Dialog dismiss listener that runs the given Kotlin function every time the dialog is dismissed,
 * whatever the dialog.
 */
package app.base;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class OnDismissAction implements DialogInterface.OnDismissListener {
    public final Function0 action;

    public OnDismissAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.action.invoke();
    }
}
