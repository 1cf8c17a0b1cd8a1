package app.base;

import android.content.DialogInterface;

public final class OnClickAction implements DialogInterface.OnClickListener {
    public final n.o.b.a action;

    public OnClickAction(n.o.b.a action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
