/*
 * Holds the code-check state: a canVerify flag, two response LiveData fields, the request being
 * built, and the typed otp.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.QrCodeVerifyResponse;
import app.base.ViewModelHolder;
import app.model.request.QrCodeVerifyRequest;

public final class OtpViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canVerify = new MutableLiveData<>();
    public final MutableLiveData<QrCodeVerifyResponse> codeState;
    public final MutableLiveData<QrCodeVerifyResponse> resendState;
    public final MutableLiveData<QrCodeVerifyRequest> verifyResult;
    public String otp = "";

    public OtpViewModel() {
        new MutableLiveData<>();
        this.codeState = new MutableLiveData<>();
        this.resendState = new MutableLiveData<>();
        this.verifyResult = new MutableLiveData<>();
        // verifyResult starts with a QrCodeVerifyRequest built from default arguments, so the
        // request object exists before any code is entered.
        this.verifyResult.setValue(new QrCodeVerifyRequest((String) null, 1));
    }
}
