package unnamed;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RetryDialogFragment;
import java.util.Objects;

import n.o.c.j_2;

/**
 * Click handler for RetryDialogFragment buttons. For kinds 0 and 1 the target must be that
 * fragment. Any other kind throws.
 */
public final class DialogClickListener implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RetryDialogFragment fragment = (RetryDialogFragment) target;
                RetryDialogFragment companion = RetryDialogFragment.Companion;
                // A null target fails here with NullPointerException.
                Objects.requireNonNull(fragment);
                j_2.k("onPositiveClick");
                throw null;
            case 1:
                // Kind 1 only dismisses the fragment's dialog.
                Dialog dialog = ((RetryDialogFragment) target).dialog;
                j_2.c(dialog);
                dialog.dismiss();
                return;
            default:
                throw null;
        }
    }
}
