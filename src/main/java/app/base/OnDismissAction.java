package app.base;

import android.content.DialogInterface;

public final class OnDismissAction implements DialogInterface.OnDismissListener {
    public final n.o.b.a action;

    public OnDismissAction(n.o.b.a action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.action.invoke();
    }
}
