package app.base;

import android.content.DialogInterface;

public final class OnClickAction implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;

    public OnClickAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
