/*
 * Turns clicks on the scan screen into one of two actions, picked by the index given at
 * construction. Index 0 disables the back view and pops the fragment. Index 1 opens the
 * coupon-code entry screen. Both act only while the target fragment's canProceed is true.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseFragment;

public final class ScanQrClickHandler implements View.OnClickListener {
    public final int index;
    public final Object intarget;

    public ScanQrClickHandler(int index, Object intarget) {
        this.index = index;
        this.intarget = intarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ScanQrFragment fragment = (ScanQrFragment) this.intarget;

                if (fragment.canProceed) {
                    ConstraintLayout backButton = (ConstraintLayout) fragment.findViewCached(R.id.clBack);

                    // The back view stops taking clicks before the pop starts, so another tap on
                    // it does nothing.
                    backButton.setClickable(false);
                    ((ScanQrFragment) this.intarget).popFragment((ScanQrFragment) this.intarget);
                }

                return;
            case 1:
                ScanQrFragment scanQrFragment = (ScanQrFragment) this.intarget;

                if (scanQrFragment.canProceed) {
                    scanQrFragment.navigateTo(R.id.enterCouponCodeFragment, null, -1, -1, null, null);
                }

                return;
            default:
                // Any index other than 0 or 1 ends here with a NullPointerException.
                throw null;
        }
    }
}
