/*
 * Holds the state for a code-use step: a canSubmit flag, two CodeUseConfirmationResponse LiveData
 * fields, the request being built, and a verify response.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.CodeUseConfirmationResponse;
import api.response.QrCodeVerifyResponse;
import app.base.ViewModelHolder;
import app.model.request.QrCodeVerifyRequest;

public final class TransactionViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public final MutableLiveData<CodeUseConfirmationResponse> stateA;
    public final MutableLiveData<CodeUseConfirmationResponse> stateB;
    /**
     * The request is held inside a MutableLiveData, not as a plain object, so changes made by
     * replacing it can be observed.
     */
    public final MutableLiveData<QrCodeVerifyRequest> repository;
    public final MutableLiveData<QrCodeVerifyResponse> items;

    public TransactionViewModel() {
        new MutableLiveData<>();
        MutableLiveData<CodeUseConfirmationResponse> mutableLiveData = new MutableLiveData<>();
        this.stateA = mutableLiveData;
        MutableLiveData<CodeUseConfirmationResponse> mutableLiveData2 = new MutableLiveData<>();
        this.stateB = mutableLiveData2;
        MutableLiveData<QrCodeVerifyRequest> mutableLiveData3 = new MutableLiveData<>();
        this.repository = mutableLiveData3;
        MutableLiveData<QrCodeVerifyResponse> mutableLiveData4 = new MutableLiveData<>();
        this.items = mutableLiveData4;
        MutableLiveData<QrCodeVerifyRequest> mutableLiveData5 = this.repository;
        // The request LiveData starts with a QrCodeVerifyRequest built from default arguments, so
        // getValue returns an object before any input.
        mutableLiveData5.setValue(new QrCodeVerifyRequest((String) null, 1));
    }
}
