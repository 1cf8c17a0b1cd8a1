/*
 * Forwards each UiResult seen by the verify screen into the fragment's PasswordChangeViewModel.
 * The state's ordinal chooses between enabling canProceed and storing the result in stateA or
 * stateB, and a stored result always clears canProceed first.
 */
package app.ui.changepassword.observer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.feature.api.UiResult;
import app.viewmodel.PasswordChangeViewModel;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.changepassword.ChangePasswordVerifyFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordVerifyObserver implements Observer<Object> {
    public final ChangePasswordVerifyFragment fragment;

    public ChangePasswordVerifyObserver(ChangePasswordVerifyFragment changePasswordVerifyFragment) {
        this.fragment = changePasswordVerifyFragment;
    }

    @Override
    public void onChanged(Object obj) {
        MutableLiveData mutableLiveData;
        Object value;
        UiResult uiResult = (UiResult) obj;
        // The view model comes from the fragment's static accessor. Objects.requireNonNull turns a
        // missing one into a NullPointerException before any field is set.
        PasswordChangeViewModel viewModel = ChangePasswordVerifyFragment.getViewModel(this.fragment);
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(uiResult, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(uiResult, "it");
        // For ordinal 2, canProceed becomes false before stateB receives uiResult.result, so an
        // observer of stateB already sees canProceed as false. Ordinal 0 only sets canProceed to
        // true and stores nothing, and ordinals above 2 are ignored.
        int ordinal = uiResult.state.ordinal();
        if (ordinal == 0) {
            mutableLiveData = viewModel.canProceed;
            value = true;
        } else if (ordinal == 1) {
            viewModel.canProceed.setValue(false);
            mutableLiveData = viewModel.stateA;
            value = uiResult.result;
        } else if (ordinal == 2) {
            viewModel.canProceed.setValue(false);
            mutableLiveData = viewModel.stateB;
            value = uiResult.result;
        } else {
            return;
        }
        mutableLiveData.setValue(value);
    }
}
