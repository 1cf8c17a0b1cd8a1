/*
 * Observer on the history detail screen that routes each UiResult into LiveData on the fragment's
 * view model, which is cast to LoginViewModel. Depending on the result state, it either raises the
 * canLogin flag, or lowers it and publishes the payload to loginState or accountState. States past
 * the first three change nothing. It uses setValue, so results must arrive on the main thread.
 */
package app.reservation.history.detail;

import android.content.Context;

import app.feature.api.UiResult;
import app.viewmodel.LoginViewModel;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * observe ui result
 */
public final class HistoryDetailObserver implements Observer<Object> {

    public HistoryDetailObserver(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if anything other than a UiResult is emitted.
        UiResult result = (UiResult) obj;
        // The view model is fetched again on each change and must be a LoginViewModel.
        LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
        Context requireContext = fragment.requireContext();
        // requireContext throws if the fragment is not attached, so a result that arrives while
        // detached fails here.
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(result, "it");
        // status 0 shows loading; 1 and 2 hide it and publish the data
        int ordinal = result.state.ordinal();
        MutableLiveData liveData;
        Object value;
        // Example: ordinal 1 sets canLogin to false and puts result.result into loginState;
        // ordinal 2 does the same into accountState.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Ordinals 3 and above return before any LiveData is touched.
                    return;
                }
                // canLogin is lowered before the payload is set, so its observers are notified
                // first.
                viewModel.canLogin.setValue(Boolean.FALSE);
                liveData = viewModel.accountState;
            } else {
                viewModel.canLogin.setValue(Boolean.FALSE);
                liveData = viewModel.loginState;
            }
            value = result.result;
        } else {
            liveData = viewModel.canLogin;
            // In state 0 only the flag changes to true; no payload is published.
            value = Boolean.TRUE;
        }
        liveData.setValue(value);
    }

    public final HistoryDetailFragment fragment;
}
