/*
 * Holds one CodeUseConfirmationResponse LiveData, which starts with a response built from default
 * arguments so readers get an object at once.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.CodeUseConfirmationResponse;
import app.base.ViewModelHolder;
import app.booking.model.CodeUseConfirmationData;

public final class ResultViewModel extends ViewModelHolder {
    public final MutableLiveData<CodeUseConfirmationResponse> result;

    public ResultViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.result = new MutableLiveData<>();
        this.result.setValue(new CodeUseConfirmationResponse((CodeUseConfirmationData) null, 1));
    }
}
