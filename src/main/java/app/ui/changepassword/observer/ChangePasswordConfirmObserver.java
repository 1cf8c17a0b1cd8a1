/*
 * Turns each UiResult the confirm screen observes into writes on the fragment's PasswordViewModel.
 * The ordinal of the result's state picks the LiveData that receives a value, and canSubmit is
 * cleared before any result is stored.
 */
package app.ui.changepassword.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.feature.api.UiResult;
import app.viewmodel.PasswordViewModel;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.changepassword.ChangePasswordConfirmFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordConfirmObserver implements Observer<Object> {
    public final ChangePasswordConfirmFragment fragment;

    public ChangePasswordConfirmObserver(ChangePasswordConfirmFragment changePasswordConfirmFragment) {
        this.fragment = changePasswordConfirmFragment;
    }

    @Override
    public void onChanged(Object obj) {
        MutableLiveData mutableLiveData;
        Object value;
        // A null emission fails the not-null check that follows, with a NullPointerException, so
        // no field is written for it.
        UiResult uiResult = (UiResult) obj;
        PasswordViewModel viewModel = ChangePasswordConfirmFragment.getViewModel(this.fragment);
        // requireContext throws IllegalStateException while the fragment is not attached. The
        // context is only null-checked here and never passed on.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(uiResult, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(uiResult, "it");
        // Ordinal 0 sets canSubmit to true. Ordinals 1 and 2 set canSubmit to false and then store
        // uiResult.result in confirmState or verifyState. Any other ordinal returns without
        // touching the view model.
        int ordinal = uiResult.state.ordinal();
        if (ordinal == 0) {
            mutableLiveData = viewModel.canSubmit;
            value = true;
        } else if (ordinal == 1) {
            viewModel.canSubmit.setValue(false);
            mutableLiveData = viewModel.confirmState;
            value = uiResult.result;
        } else if (ordinal == 2) {
            viewModel.canSubmit.setValue(false);
            mutableLiveData = viewModel.verifyState;
            value = uiResult.result;
        } else {
            return;
        }
        mutableLiveData.setValue(value);
    }
}
