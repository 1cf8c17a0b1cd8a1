/*
 * Holds a UserProfile, a loading flag, two BaseModel LiveData fields and an error state. The
 * constructor seeds results and errorState, so only loading, stateA and stateB start without a
 * value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseModel;
import app.base.ViewModelHolder;
import app.booking.model.Shop;
import app.booking.model.UserProfile;
import app.model.AuthModel;

public final class ResultListViewModel extends ViewModelHolder {
    public final MutableLiveData<UserProfile> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<BaseModel> stateA;
    public final MutableLiveData<BaseModel> stateB;
    public final MutableLiveData<AuthModel> errorState;

    public ResultListViewModel() {
        new MutableLiveData<>();
        MutableLiveData<BaseModel> mutableLiveData3 = new MutableLiveData<>();
        this.stateA = mutableLiveData3;
        MutableLiveData<BaseModel> mutableLiveData4 = new MutableLiveData<>();
        this.stateB = mutableLiveData4;
        MutableLiveData<AuthModel> mutableLiveData5 = new MutableLiveData<>();
        this.errorState = mutableLiveData5;
        MutableLiveData<UserProfile> mutableLiveData6 = this.results;
        MutableLiveData<AuthModel> mutableLiveData7 = this.errorState;
        // results gets a UserProfile built from default arguments and errorState gets a default
        // AuthModel, so observers of either field never see an initial null.
        mutableLiveData6.setValue(new UserProfile((String) null, (Shop) null, 3));
        mutableLiveData7.setValue(new AuthModel(0, null, null, null, null, 31));
    }
}
