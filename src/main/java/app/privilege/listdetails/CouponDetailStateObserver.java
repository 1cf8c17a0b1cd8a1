/*
 * Turns each UiResult emitted for a coupon-use confirmation into updates on the fragment's
 * TransactionViewModel. The incoming value is cast to UiResult and the branch is chosen by the
 * ordinal of its state, so the enum must declare its constants in loading, success, error order.
 * Every recognised state writes canSubmit; the CodeUseConfirmationResponse goes to stateA on
 * success and to stateB on error, so the fragment can watch the two outcomes separately.
 */
package app.privilege.listdetails;

import api.response.CodeUseConfirmationResponse;
import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment;

import app.feature.api.UiResult;
import app.viewmodel.TransactionViewModel;

import androidx.lifecycle.Observer;

public final class CouponDetailStateObserver implements Observer<Object> {

    public final ScanQrCouponDetailFragment fragment;

    public CouponDetailStateObserver(ScanQrCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final UiResult uiResult = (UiResult) t;

        // The cast requires the fragment's view model to be a TransactionViewModel, otherwise a
        // ClassCastException is thrown here.
        final TransactionViewModel viewModel = (TransactionViewModel) fragment.getViewModel();
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.state.ordinal();
        // An ordinal above 2 matches no branch and leaves the view model untouched.
        if (ordinal == 0) {
            viewModel.canSubmit.setValue(Boolean.TRUE);
        } else if (ordinal == 1) {
            viewModel.canSubmit.setValue(Boolean.FALSE);
            viewModel.stateA.setValue((CodeUseConfirmationResponse) uiResult.result);
        } else if (ordinal == 2) {
            viewModel.canSubmit.setValue(Boolean.FALSE);
            viewModel.stateB.setValue((CodeUseConfirmationResponse) uiResult.result);
        }
    }

}
