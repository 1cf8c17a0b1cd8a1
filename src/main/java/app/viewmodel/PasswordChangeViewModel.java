/*
 * Holds the state for the change-password verify step. ChangePasswordVerifyObserver writes
 * canProceed, stateA and stateB from the results of onPostChangePasswordVerify, which sends the
 * shared repository request.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;

import androidx.lifecycle.LiveData;

import api.response.ChangePasswordVerifyResponse;
import app.feature.HistoryModule;
import app.feature.api.UiResult;
import app.base.BaseModel;
import app.base.ViewModelHolder;
import app.model.AuthModel;
import app.model.request.ChangePasswordVerifyRequest;

public final class PasswordChangeViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canProceed = new MutableLiveData<>();
    public final MutableLiveData<ChangePasswordVerifyResponse> stateA;
    public final MutableLiveData<BaseModel> stateB;
    public final ChangePasswordVerifyRequest repository;
    public String token;
    public final MutableLiveData<Boolean> validFlag;
    public MutableLiveData<Boolean> toggle;
    public final MutableLiveData<AuthModel> items;

    /**
     * A new HistoryModule is built per call and sends the same request object each time, so any
     * field set on repository before the call is included.
     */
    public final LiveData<UiResult<ChangePasswordVerifyResponse>> onPostChangePasswordVerify(Context context) {
        return new HistoryModule(context).changePasswordVerify(this.repository);
    }

    public PasswordChangeViewModel() {
        new MutableLiveData<>();
        MutableLiveData<ChangePasswordVerifyResponse> mutableLiveData = new MutableLiveData<>();
        this.stateA = mutableLiveData;
        MutableLiveData<BaseModel> mutableLiveData2 = new MutableLiveData<>();
        this.stateB = mutableLiveData2;
        this.repository = new ChangePasswordVerifyRequest((String) null, 1);
        this.token = "";
        this.validFlag = new MutableLiveData<>();
        // toggle starts as FALSE, while validFlag starts with no value.
        this.toggle = new MutableLiveData<>(Boolean.FALSE);
        this.items = new MutableLiveData<>();
        // items is seeded with an AuthModel built from default arguments, so observers get a value
        // right away.
        this.items.setValue(new AuthModel(0, null, null, null, null, 31));
    }
}
