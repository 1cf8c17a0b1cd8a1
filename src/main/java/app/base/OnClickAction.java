/*
 * Dialog click listener that runs the given Kotlin function on any button press, ignoring which
 * button was pressed.
 */
package app.base;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class OnClickAction implements DialogInterface.OnClickListener {
    public final Function0 action;

    public OnClickAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
