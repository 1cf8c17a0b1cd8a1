/*
 * Handles clicks on the reservation detail screen, choosing the action from a fixed index. Index 0
 * locks the back area and pops the fragment, and index 1 opens the QR scanning screen.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseFragment;

public final class ReservationClickListener implements View.OnClickListener {

    /**
     * The fragment whose actions run. It is stored as Object and cast back to
     * ReservationDetailFragment on each click.
     */
    public final Object target;
    public final int index;

    public ReservationClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ReservationDetailFragment) this.target).navigateTo(R.id.scanQrFragment, null, -1, -1, null, null);
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) ((ReservationDetailFragment) this.target).findCachedView(R.id.clBack);
        // The back area is made unclickable before popping, so a second quick tap cannot pop the
        // fragment again.
        constraintLayout.setClickable(false);
        ((ReservationDetailFragment) this.target).popFragment((ReservationDetailFragment) this.target);
    }
}
