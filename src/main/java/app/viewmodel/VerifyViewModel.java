/*
 * Holds the typed code and its validity, and sends the code through requestResend. verifyResult
 * keeps a request object whose code field each send updates.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;

import androidx.lifecycle.LiveData;

import api.response.QrCodeVerifyResponse;
import app.feature.ReservationModule;
import app.feature.api.UiResult;
import app.base.ViewModelHolder;
import app.model.request.QrCodeVerifyRequest;

public final class VerifyViewModel extends ViewModelHolder {
    public final MutableLiveData<QrCodeVerifyResponse> codeState;
    public final MutableLiveData<QrCodeVerifyResponse> resendState;
    public final MutableLiveData<QrCodeVerifyRequest> verifyResult;
    public final MutableLiveData<Boolean> canVerify = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>("");
    public MutableLiveData<Boolean> codeValid = new MutableLiveData<>();

    // Sends the typed code, kept in verifyResult for the coupon detail screen
    public final LiveData<UiResult<QrCodeVerifyResponse>> requestResend(Context context) {
        // verifyResult always holds a request, because the constructor sets one, so getValue is
        // non-null unless something else stores null. code starts as "".
        this.verifyResult.getValue().code = this.code.getValue();
        // A new ReservationModule is built per call, and the code is read from the LiveData again
        // rather than from the request it was just copied into.
        return new ReservationModule(context).verifyCode(this.code.getValue());
    }

    public VerifyViewModel() {
        new MutableLiveData<>();
        this.codeState = new MutableLiveData<>();
        this.resendState = new MutableLiveData<>();
        this.verifyResult = new MutableLiveData<>();
        this.verifyResult.setValue(new QrCodeVerifyRequest((String) null, 1));
    }
}
