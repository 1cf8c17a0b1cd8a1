/*
 * Dialog button listener that forwards a click to an optional integer callback. Kind 0 passes 1
 * and kind 1 passes 0, so one callback can tell which button was pressed. The dialog and button
 * index arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements
        DialogInterface.OnClickListener {
    public final int kind;
    public final Object callback;

    public CallbackClickListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null callback makes the click a no-op, while any other kind throws
        // NullPointerException.
        switch (kind) {
            case 0:
                Function1<Integer, Unit> cb = (Function1) callback;
                if (cb != null) {
                    cb.invoke(1);
                }
                return;
            case 1:
                cb = (Function1) callback;
                if (cb != null) {
                    cb.invoke(0);
                }
                return;
            default:
                throw null;
        }
    }
}
