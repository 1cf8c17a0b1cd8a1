package app.privilege.listdetails;

import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment;

import app.feature.api.UiResult;
import app.viewmodel.TransactionViewModel;

import l.o.r;

/**
 * Feeds coupon detail results into the transaction view model. Loading goes FALSE before success
 * or error data is passed on.
 */
public final class CouponDetailStateObserver<T> implements r {

    public final ScanQrCouponDetailFragment fragment;

    public CouponDetailStateObserver(ScanQrCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object t) {
        final UiResult uiResult = (UiResult) t;

        // getViewModel() must return a TransactionViewModel, or this cast throws.
        final TransactionViewModel viewModel = (TransactionViewModel) fragment.getViewModel();
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.status.ordinal();
        // Ordinals past 2 leave the view model unchanged.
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
