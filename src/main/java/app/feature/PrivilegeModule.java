/*
 * Issues the sign-in calls (login, password renewal and logout) and hands each back to the caller
 * as a LiveData of UiResult. Every method follows one pattern. It creates a MutableLiveData that
 * already holds a LOADING result with an empty message and a blank response. It enqueues the
 * Retrofit call from the inherited appConfig's api with a callback given this module and that
 * LiveData. It returns the LiveData before the response arrives.
 */
package app.feature;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.response.LoginResponse;
import app.base.BaseModel;
import app.model.request.LoginRequest;
import app.model.request.RenewPasswordRequest;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;

/**
 * Sign-in requests: login, renew password and logout.
 */
public final class PrivilegeModule extends ConnectionErrorHelper {
  public PrivilegeModule(Context context) {
      super(context);
  }

    public LiveData<UiResult<LoginResponse>> login(LoginRequest request) {
        MutableLiveData<UiResult<LoginResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new LoginResponse()));
        appConfig.api.login(request).enqueue(new ResultCallbackLogin(this, result));
        return result;
    }

    public LiveData<UiResult<BaseModel>> forgotPassword(RenewPasswordRequest request) {
        MutableLiveData<UiResult<BaseModel>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new BaseModel()));
        // forgotPassword maps to the renew-password endpoint and uses the same BaseModel callback
        // type as logout.
        appConfig.api.renewPassword(request).enqueue(new ResultCallbackBaseModel(this, result));
        return result;
    }

    public LiveData<UiResult<BaseModel>> logout() {
        MutableLiveData<UiResult<BaseModel>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new BaseModel()));
        appConfig.api.logout().enqueue(new ResultCallbackBaseModel(this, result));
        return result;
    }
}
