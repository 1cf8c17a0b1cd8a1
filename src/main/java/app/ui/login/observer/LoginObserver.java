/*
 * Applies UiResult emissions from the login screen to its CredentialViewModel. Ordinal 0 enables
 * canSubmit. Ordinals 1 and 2 disable it and store the result in emailState or passwordState,
 * which are the same fields CredentialViewModel declares for this purpose.
 */
package app.ui.login.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.feature.api.UiResult;
import app.viewmodel.CredentialViewModel;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login.LoginFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements Observer<Object> {
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onChanged(Object obj) {
        MutableLiveData mutableLiveData;
        Object value;
        UiResult uiResult = (UiResult) obj;
        // Both the view model and the context must be present: a missing view model fails
        // Objects.requireNonNull, and a detached fragment fails requireContext.
        CredentialViewModel viewModel = LoginFragment.getViewModel(this.fragment);
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(uiResult, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(uiResult, "it");
        // Example: a result whose state has ordinal 1 sets canSubmit to false, then emailState to
        // uiResult.result. Ordinals beyond 2 change nothing.
        int ordinal = uiResult.state.ordinal();
        if (ordinal == 0) {
            mutableLiveData = viewModel.canSubmit;
            value = true;
        } else if (ordinal == 1) {
            viewModel.canSubmit.setValue(false);
            mutableLiveData = viewModel.emailState;
            value = uiResult.result;
        } else if (ordinal == 2) {
            viewModel.canSubmit.setValue(false);
            mutableLiveData = viewModel.passwordState;
            value = uiResult.result;
        } else {
            return;
        }
        mutableLiveData.setValue(value);
    }
}
