/*
 * Verifies and redeems a code against the server, returning each call as LiveData of UiResult that
 * starts in LOADING with an empty message and an empty response object. The code string goes
 * straight into the code query parameter of the code-verify or code-use-confirmation endpoint. The
 * enqueued callback receives this module and the LiveData.
 */
package app.feature;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.response.CodeUseConfirmationResponse;
import api.response.QrCodeVerifyResponse;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;

/**
 * Coupon requests: verify a typed code and use a verified one.
 */
public final class ReservationModule extends ConnectionErrorHelper {
  public ReservationModule(Context context) {
      super(context);
  }

    public LiveData<UiResult<QrCodeVerifyResponse>> verifyCode(String code) {
        MutableLiveData<UiResult<QrCodeVerifyResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new QrCodeVerifyResponse()));
        appConfig.api.verifyCode(code).enqueue(new BodyCallbackI(this, result));
        return result;
    }

    public LiveData<UiResult<CodeUseConfirmationResponse>> useCode(String code) {
        MutableLiveData<UiResult<CodeUseConfirmationResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new CodeUseConfirmationResponse()));
        appConfig.api.getCodeUseConfirmation(code).enqueue(new BodyCallbackB(this, result));
        return result;
    }
}
