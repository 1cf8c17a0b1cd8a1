/*
 * Sends the two password-change calls, verify and confirm, through the inherited appConfig's api
 * and hands each back as LiveData wrapped in UiResult. Each method seeds its LiveData with a
 * LOADING result, an empty message and a new, empty response object, so observers get a non-null
 * value at once. It then enqueues the call with a callback that holds this module and that same
 * LiveData.
 */
package app.feature;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.response.ChangePasswordVerifyResponse;
import app.base.BaseModel;
import app.model.request.ChangePasswordConfirmRequest;
import app.model.request.ChangePasswordVerifyRequest;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;

/**
 * Password change requests: verify the current password, then confirm the new one.
 */
public final class HistoryModule extends ConnectionErrorHelper {
  public HistoryModule(Context context) {
      super(context);
  }

    public LiveData<UiResult<ChangePasswordVerifyResponse>> changePasswordVerify(ChangePasswordVerifyRequest request) {
        MutableLiveData<UiResult<ChangePasswordVerifyResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new ChangePasswordVerifyResponse()));
        // Retrofit's enqueue returns at once, so the caller gets the LiveData while it is still in
        // LOADING.
        appConfig.api.changePasswordVerify(request).enqueue(new ResultCallbackChangePasswordVerify(this, result));
        return result;
    }

    public LiveData<UiResult<BaseModel>> ChangePassword(ChangePasswordConfirmRequest request) {
        MutableLiveData<UiResult<BaseModel>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new BaseModel()));
        appConfig.api.confirmChangePassword(request).enqueue(new ResultCallbackChangePasswordConfirm(this, result));
        return result;
    }
}
