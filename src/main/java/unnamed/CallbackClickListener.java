package unnamed;

import android.content.DialogInterface;

import n.k_2;
import n.o.b.l_2;

/**
 * Kind 0 passes 1 to the optional callback and kind 1 passes 0.
 */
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
        switch (kind) {
            case 0:
                l_2<Integer, k_2> cb = (l_2) callback;
                // A null callback makes the click do nothing. The dialog's button index i is
                // ignored.
                if (cb != null) {
                    k_2 result = cb.e(1);
                }
                return;
            case 1:
                cb = (l_2) callback;
                if (cb != null) {
                    k_2 result = cb.e(0);
                }
                return;
            default:
                throw null;
        }
    }
}
