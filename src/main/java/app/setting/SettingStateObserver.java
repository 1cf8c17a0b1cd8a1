/*
 * Maps each UiResult for the settings screen onto ResultListViewModel. The loading state sets the
 * loading flag to true, while success and error clear it and publish the result as a BaseModel in
 * stateA or stateB respectively. The branch is chosen by the ordinal of the state enum.
 */
package app.setting;

import app.base.BaseModel;
import android.content.Context;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.SettingFragment;

import app.feature.api.UiResult;
import app.viewmodel.ResultListViewModel;

import androidx.lifecycle.Observer;

public final class SettingStateObserver implements Observer<Object> {

    public final SettingFragment fragment;

    public SettingStateObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final UiResult uiResult = (UiResult) t;

        final ResultListViewModel viewModel = SettingFragment.getViewModel(fragment);
        Context context = fragment.requireContext();
        // Status 0 shows loading, 1 hands the data on as success, 2 as error
        final int ordinal = uiResult.state.ordinal();
        if (ordinal == 0) {
            viewModel.loading.setValue(Boolean.TRUE);
        } else if (ordinal == 1) {
            viewModel.loading.setValue(Boolean.FALSE);
            // The cast throws ClassCastException if a success result is not a BaseModel; a null
            // result is stored as null.
            viewModel.stateA.setValue((BaseModel) uiResult.result);
        } else if (ordinal == 2) {
            viewModel.loading.setValue(Boolean.FALSE);
            viewModel.stateB.setValue((BaseModel) uiResult.result);
        }
    }

}
