/*
 * Holds the login form state. Each setter stores the typed text, publishes its validity, and
 * copies it into the single LoginRequest that login() sends. LoginObserver writes canSubmit,
 * emailState and passwordState from the results.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;

import androidx.lifecycle.LiveData;

import api.response.LoginResponse;
import app.feature.PrivilegeModule;
import app.feature.api.UiResult;
import app.base.BaseModel;
import app.base.ViewModelHolder;
import app.ui.counter.NumberFormatUtils;
import app.model.request.LoginRequest;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public final MutableLiveData<LoginResponse> emailState = new MutableLiveData<>();
    public final MutableLiveData<BaseModel> passwordState = new MutableLiveData<>();
    public final LoginRequest repository = new LoginRequest((String) null, (String) null, 3);
    public String email = "";
    public String password = "";
    public MutableLiveData<Boolean> emailValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> passwordValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> rememberMe = new MutableLiveData<>(Boolean.FALSE);

    /**
     * A new PrivilegeModule is made on each call and sends the shared request, so setEmail and
     * setPassword must run first for the request to carry the current input.
     */
    public final LiveData<UiResult<LoginResponse>> login(Context context) {
        return new PrivilegeModule(context).login(this.repository);
    }

    public final void setEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        this.email = str;
        // An empty input publishes null, which keeps "nothing typed" apart from false ("typed but
        // rejected"). The request's username is updated even when the email is invalid.
        this.emailValid.setValue(str.length() == 0 ? null : Boolean.valueOf(NumberFormatUtils.isValidEmail(this.email)));
        this.repository.username = this.email;
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        this.password = str;
        // The password follows the same rule as the email, checked with isValidPassword, and is
        // copied into the request whatever the outcome.
        this.passwordValid.setValue(str.length() == 0 ? null : Boolean.valueOf(NumberFormatUtils.isValidPassword(this.password)));
        this.repository.password = this.password;
    }
}
