package app.reservation.history.detail;

import android.content.Context;

import app.feature.api.UiResult;
import app.viewmodel.LoginViewModel;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment;

import l.o.q_2;
import l.o.r;

import n.o.c.j_2;

/**
 * observe ui result
 */
public final class HistoryDetailObserver<T> implements r {

    public HistoryDetailObserver(HistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        UiResult result = (UiResult) obj;
        // The fragment's view model must be a LoginViewModel or this cast throws.
        LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
        Context requireContext = fragment.m0();
        j_2.d(requireContext, "requireContext()");
        j_2.d(result, "it");
        j_2.e(requireContext, "context");
        j_2.e(result, "it");
        // status 0 shows loading; 1 and 2 hide it and publish the data
        int ordinal = result.status.ordinal();
        q_2 liveData;
        Object value;
        // Routing depends on the declaration order of the status enum; reordering its constants
        // reroutes results.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any other status leaves all LiveData unchanged.
                    return;
                }
                // Loading is cleared before the result is published, for both error and success.
                viewModel.loadingState.k(Boolean.FALSE);
                liveData = viewModel.errorData;
            } else {
                viewModel.loadingState.k(Boolean.FALSE);
                liveData = viewModel.successData;
            }
            value = result.data;
        } else {
            liveData = viewModel.loadingState;
            value = Boolean.TRUE;
        }
        liveData.k(value);
    }

    public final HistoryDetailFragment fragment;
}
