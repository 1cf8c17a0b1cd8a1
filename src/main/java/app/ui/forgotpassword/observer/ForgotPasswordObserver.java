/*
 * Maps UiResult emissions from the forgot-password screen onto its ForgotPasswordViewModel.
 * Ordinal 0 enables canSend. Ordinals 1 and 2 disable canSend and store the result in requestState
 * or resultState.
 */
package app.ui.forgotpassword.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.feature.api.UiResult;
import app.viewmodel.ForgotPasswordViewModel;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ForgotPasswordFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordObserver implements Observer<Object> {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public void onChanged(Object obj) {
        MutableLiveData mutableLiveData;
        Object value;
        UiResult uiResult = (UiResult) obj;
        ForgotPasswordViewModel viewModel = ForgotPasswordFragment.getViewModel(this.fragment);
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(uiResult, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(uiResult, "it");
        // Only ordinals 0 to 2 lead to the final setValue. Any other ordinal returns early and
        // leaves canSend, requestState and resultState as they were.
        int ordinal = uiResult.state.ordinal();
        if (ordinal == 0) {
            mutableLiveData = viewModel.canSend;
            value = true;
        } else if (ordinal == 1) {
            // canSend is cleared before requestState changes, so an observer reacting to
            // requestState finds sending already disabled.
            viewModel.canSend.setValue(false);
            mutableLiveData = viewModel.requestState;
            value = uiResult.result;
        } else if (ordinal == 2) {
            viewModel.canSend.setValue(false);
            mutableLiveData = viewModel.resultState;
            value = uiResult.result;
        } else {
            return;
        }
        mutableLiveData.setValue(value);
    }
}
