/*
 * Maps each UiResult from coupon code verification onto the fragment's VerifyViewModel, following
 * the same pattern as the QR scan observer. The ordinal of the state picks the branch, so the
 * enum's constant order matters. Every recognised state writes canVerify; a QrCodeVerifyResponse
 * is published to codeState on success and to resendState on error.
 */
package app.scanqr.coupon;

import api.response.QrCodeVerifyResponse;
import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;

import app.feature.api.UiResult;
import app.viewmodel.VerifyViewModel;

import androidx.lifecycle.Observer;

public final class CouponCodeStateObserver implements Observer<Object> {

    public final EnterCouponCodeFragment fragment;

    public CouponCodeStateObserver(EnterCouponCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final UiResult uiResult = (UiResult) t;

        // The view model comes from a static accessor on EnterCouponCodeFragment that takes the
        // fragment as its argument.
        final VerifyViewModel viewModel = EnterCouponCodeFragment.getViewModel(fragment);
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.state.ordinal();
        // An ordinal above 2 falls through every branch, leaving canVerify and both result
        // LiveData unchanged.
        if (ordinal == 0) {
            viewModel.canVerify.setValue(Boolean.TRUE);
        } else if (ordinal == 1) {
            viewModel.canVerify.setValue(Boolean.FALSE);
            viewModel.codeState.setValue((QrCodeVerifyResponse) uiResult.result);
        } else if (ordinal == 2) {
            viewModel.canVerify.setValue(Boolean.FALSE);
            viewModel.resendState.setValue((QrCodeVerifyResponse) uiResult.result);
        }
    }

}
