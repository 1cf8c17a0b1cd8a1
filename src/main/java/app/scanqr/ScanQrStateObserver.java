package app.scanqr;

import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import app.viewmodel.OtpViewModel;
import app.feature.api.UiResult;

import l.o.r;

/**
 * Feeds each UiResult from the scan fragment into its OTP view model, setting loading to FALSE
 * before success or error data is passed on.
 */
public final class ScanQrStateObserver<T> implements r {

    public final ScanQrFragment fragment;

    public ScanQrStateObserver(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object t) {
        // A value that is not a UiResult throws ClassCastException here.
        final UiResult uiResult = (UiResult) t;

        final OtpViewModel viewModel = ScanQrFragment.getViewModel(fragment);
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.status.ordinal();
        // Ordinals past 2 leave all three view model fields untouched.
        if (ordinal == 0) {
            viewModel.loading.k(Boolean.TRUE);
        } else if (ordinal == 1) {
            viewModel.loading.k(Boolean.FALSE);
            viewModel.success.k(uiResult.data);
        } else if (ordinal == 2) {
            viewModel.loading.k(Boolean.FALSE);
            viewModel.error.k(uiResult.data);
        }
    }

}
