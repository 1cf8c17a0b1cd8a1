package unnamed;

import android.app.Dialog;
import android.view.View;

import app.base.BaseModel;
import app.dialogs.LogoutDialogFragment;
import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

/**
 * One click handler shared by two buttons. Kind picks the action and fixes the type the target
 * must have.
 */
public final class DialogButtonListener implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses the target's dialog. Kind 1 passes a new BaseModel to onLogoutListener.
        // Any other kind throws.
        switch (kind) {
            case 0:
                Dialog dialog = ((LogoutDialogFragment) target).dialog;
                j_2.c(dialog);
                dialog.dismiss();
                return;
            case 1:
                l_2<BaseModel, k_2> listener = ((LogoutDialogFragment) target).onLogoutListener;
                if (listener == null) {
                    j_2.k("onPositiveClick");
                    throw null;
                }
                listener.e(new BaseModel(null, 1));
                return;
            default:
                throw null;
        }
    }
}
