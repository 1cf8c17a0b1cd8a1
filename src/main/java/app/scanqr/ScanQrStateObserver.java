/*
 * Maps each UiResult from the QR code verification call onto the fragment's OtpViewModel. The
 * ordinal of the state picks the branch, so the enum's constant order matters. Every recognised
 * state writes canVerify, and the QrCodeVerifyResponse goes to codeState on success or to
 * resendState on error.
 */
package app.scanqr;

import api.response.QrCodeVerifyResponse;
import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import app.viewmodel.OtpViewModel;
import app.feature.api.UiResult;

import androidx.lifecycle.Observer;

public final class ScanQrStateObserver implements Observer<Object> {

    public final ScanQrFragment fragment;

    public ScanQrStateObserver(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final UiResult uiResult = (UiResult) t;

        // The view model is fetched through a static accessor on ScanQrFragment that takes the
        // fragment as its argument.
        final OtpViewModel viewModel = ScanQrFragment.getViewModel(fragment);
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.state.ordinal();
        // An ordinal above 2 matches no branch and changes nothing.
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
