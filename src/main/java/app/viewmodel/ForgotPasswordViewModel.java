/*
 * State for the forgot-password screen. ForgotPasswordObserver writes canSend, requestState and
 * resultState, and emailValid and requestResult hold the form side.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseModel;
import app.base.ViewModelHolder;
import app.model.request.RenewPasswordRequest;

public final class ForgotPasswordViewModel extends ViewModelHolder {
    public final MutableLiveData<BaseModel> requestState;
    public final MutableLiveData<BaseModel> resultState;
    public final MutableLiveData<Boolean> canSend = new MutableLiveData<>();
    public final MutableLiveData<RenewPasswordRequest> requestResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailValid = new MutableLiveData<>();

    public ForgotPasswordViewModel() {
        new MutableLiveData<>();
        MutableLiveData<BaseModel> mutableLiveData = new MutableLiveData<>();
        this.requestState = mutableLiveData;
        MutableLiveData<BaseModel> mutableLiveData2 = new MutableLiveData<>();
        this.resultState = mutableLiveData2;
        MutableLiveData<RenewPasswordRequest> mutableLiveData3 = this.requestResult;
        // requestResult starts with a RenewPasswordRequest built from default arguments, so
        // getValue returns a request object before any input is made.
        mutableLiveData3.setValue(new RenewPasswordRequest((String) null, 1));
    }
}
