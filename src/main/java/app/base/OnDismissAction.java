package app.base;

import android.content.DialogInterface;

public final class OnDismissAction implements DialogInterface.OnDismissListener {
    public final kotlin.jvm.functions.Function0 action;

    public OnDismissAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.action.invoke();
    }
}
