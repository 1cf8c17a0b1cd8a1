/*
 * Holds the history state: a canLogin flag, two HistoryDetailsResponse LiveData fields, a
 * ListHistory result and a username string.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.HistoryDetailsResponse;
import app.base.ViewModelHolder;
import app.booking.model.ListHistory;

public final class LoginViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canLogin = new MutableLiveData<>();
    public final MutableLiveData<HistoryDetailsResponse> loginState;
    public final MutableLiveData<HistoryDetailsResponse> accountState;
    public final MutableLiveData<ListHistory> loginResult;
    public String username;

    public LoginViewModel() {
        new MutableLiveData<>();
        MutableLiveData<HistoryDetailsResponse> mutableLiveData = new MutableLiveData<>();
        this.loginState = mutableLiveData;
        MutableLiveData<HistoryDetailsResponse> mutableLiveData2 = new MutableLiveData<>();
        this.accountState = mutableLiveData2;
        MutableLiveData<ListHistory> mutableLiveData3 = new MutableLiveData<>();
        this.loginResult = mutableLiveData3;
        this.username = "";
        // loginResult is seeded with a ListHistory built from default arguments so it is never
        // empty at first. username starts as "".
        mutableLiveData3.setValue(new ListHistory((String) null, (String) null, (String) null, false, (String) null, (String) null, 63));
    }
}
