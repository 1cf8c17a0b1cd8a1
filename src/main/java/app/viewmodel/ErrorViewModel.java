/*
 * Exposes a single errorState LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.ViewModelHolder;
import app.model.AuthModel;

public final class ErrorViewModel extends ViewModelHolder {
    public final MutableLiveData<AuthModel> errorState;

    public ErrorViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        // errorState starts with an AuthModel built from default arguments, so an observer
        // receives a value as soon as it starts observing.
        this.errorState.setValue(new AuthModel(0, null, null, null, null, 31));
    }
}
