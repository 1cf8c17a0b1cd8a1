/*
 * Holds the state for a reservation list screen: a canLoad flag, two response LiveData fields, a
 * selected ReservationList and a query string.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import api.response.ReservationDetailsResponse;
import app.base.ViewModelHolder;
import app.booking.model.ReservationList;

public final class ListViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canLoad = new MutableLiveData<>();
    public final MutableLiveData<ReservationDetailsResponse> pageState;
    public final MutableLiveData<ReservationDetailsResponse> nextState;
    public final MutableLiveData<ReservationList> resultState;
    public String query;

    public ListViewModel() {
        new MutableLiveData<>();
        MutableLiveData<ReservationDetailsResponse> mutableLiveData2 = new MutableLiveData<>();
        this.pageState = mutableLiveData2;
        MutableLiveData<ReservationDetailsResponse> mutableLiveData3 = new MutableLiveData<>();
        this.nextState = mutableLiveData3;
        MutableLiveData<ReservationList> mutableLiveData4 = new MutableLiveData<>();
        this.resultState = mutableLiveData4;
        this.query = "";
        // resultState starts with a ReservationList built from default arguments, so readers get
        // an object instead of null. query starts as "".
        mutableLiveData4.setValue(new ReservationList((String) null, (String) null, (String) null, false, (String) null, (String) null, 63));
    }
}
