/*
 * Handles the two clicks of the confirmation screen, picked by the index given at construction: 0
 * for the back image and 1 for the OK button. Both go to the main page.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.confirm;

import android.view.View;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseFragment;

public final class CodeUseClickHandler implements View.OnClickListener {
    public final int index;
    public final Object intarget;

    public CodeUseClickHandler(int index, Object intarget) {
        this.index = index;
        this.intarget = intarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((CodeUseConfirmationFragment) this.intarget).navigateTo(R.id.mainPageFragment, null, -1, -1, null, null);
                return;
            case 1:
                ((CodeUseConfirmationFragment) this.intarget).navigateTo(R.id.mainPageFragment, null, -1, -1, null, null);
                return;
            default:
                // Any other index ends here with a NullPointerException.
                throw null;
        }
    }
}
