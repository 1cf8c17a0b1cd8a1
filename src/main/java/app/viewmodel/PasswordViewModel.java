/*
 * Holds the state for the change-password confirm step. ChangePasswordConfirmObserver writes
 * canSubmit, confirmState and verifyState, and the two setters publish validity for the new
 * password and its confirmation separately. form and matchState are seeded in the constructor.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.ChangePasswordVerifyResponse;
import app.base.BaseModel;
import app.base.ViewModelHolder;
import app.booking.model.ChangePasswordVerifyData;
import app.ui.counter.NumberFormatUtils;
import app.model.AuthModel;
import app.model.request.ChangePasswordConfirmRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public final MutableLiveData<BaseModel> confirmState = new MutableLiveData<>();
    public final MutableLiveData<BaseModel> verifyState = new MutableLiveData<>();
    public final ChangePasswordConfirmRequest rules = new ChangePasswordConfirmRequest((String) null, (String) null, 3);
    public final MutableLiveData<ChangePasswordVerifyResponse> form = new MutableLiveData<>();
    public final MutableLiveData<AuthModel> matchState = new MutableLiveData<>();
    public String password = "";
    public String passwordConfirm = "";
    public MutableLiveData<Boolean> isPasswordValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> isConfirmValid = new MutableLiveData<>();
    /**
     * Both flags start as FALSE, not null.
     */
    public MutableLiveData<Boolean> isMatchFirst = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<Boolean> isMatchSecond = new MutableLiveData<>(Boolean.FALSE);

    public PasswordViewModel() {
        MutableLiveData<ChangePasswordVerifyResponse> mutableLiveData = this.form;
        MutableLiveData<AuthModel> mutableLiveData2 = this.matchState;
        mutableLiveData.setValue(new ChangePasswordVerifyResponse((ChangePasswordVerifyData) null, 1));
        mutableLiveData2.setValue(new AuthModel(0, null, null, null, null, 31));
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "password");
        this.password = str;
        // An empty input gives null. Otherwise the result is true only when isValidPassword
        // accepts the text and hasRepeatedChars with limit 5 does not flag it. Because &&
        // short-circuits, hasRepeatedChars runs only for text that isValidPassword already
        // accepted.
        this.isPasswordValid.setValue(str.length() == 0 ? null : Boolean.valueOf(NumberFormatUtils.isValidPassword(this.password) && !NumberFormatUtils.hasRepeatedChars(this.password, 5)));
    }

    public final void setPasswordConfirm(String str) {
        Intrinsics.checkNotNullParameter(str, "passwordCon");
        this.passwordConfirm = str;
        // Applies the same rule to the confirmation text on its own. Neither setter compares
        // password with passwordConfirm or writes into the rules request.
        this.isConfirmValid.setValue(str.length() == 0 ? null : Boolean.valueOf(NumberFormatUtils.isValidPassword(this.passwordConfirm) && !NumberFormatUtils.hasRepeatedChars(this.passwordConfirm, 5)));
    }
}
