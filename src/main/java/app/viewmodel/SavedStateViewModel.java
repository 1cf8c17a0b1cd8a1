/*
 * Holds a loading flag and two response LiveData fields, plus a Parcelable and an int position
 * kept as plain fields.
 */
package app.viewmodel;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import api.response.HomeDetailsResponse;
import app.base.BaseModel;
import app.base.ViewModelHolder;

public final class SavedStateViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<HomeDetailsResponse> itemsState;
    public final MutableLiveData<BaseModel> resultState;
    /**
     * savedState and position are plain fields, not LiveData. Writing them notifies no one, so
     * readers must fetch them directly.
     */
    public Parcelable savedState;
    public int position;

    public SavedStateViewModel() {
        new MutableLiveData<>();
        MutableLiveData<HomeDetailsResponse> mutableLiveData = new MutableLiveData<>();
        this.itemsState = mutableLiveData;
        MutableLiveData<BaseModel> mutableLiveData2 = new MutableLiveData<>();
        this.resultState = mutableLiveData2;
    }
}
