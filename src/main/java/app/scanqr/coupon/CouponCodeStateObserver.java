package app.scanqr.coupon;

import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;

import app.feature.api.UiResult;
import app.viewmodel.VerifyViewModel;

import l.o.r;

/**
 * Feeds coupon code results into the verify view model. Loading goes FALSE before success or error
 * data is passed on.
 */
public final class CouponCodeStateObserver<T> implements r {

    public final EnterCouponCodeFragment fragment;

    public CouponCodeStateObserver(EnterCouponCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object t) {
        // Any value that is not a UiResult throws ClassCastException.
        final UiResult uiResult = (UiResult) t;

        final VerifyViewModel viewModel = EnterCouponCodeFragment.getViewModel(fragment);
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
