/*
 * Starts reservation requests on appConfig.api and at once returns a LiveData that already holds a
 * LOADING UiResult with an empty response, so an observer gets a state before the network answers.
 * Each request is enqueued with a DetailCallback bound to this loader and to the response class,
 * which later posts SUCCESS or ERROR into that same LiveData.
 */
package app.feature;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.response.HomeDetailsResponse;
import api.response.ReservationListResponse;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.model.request.ReservationListRequest;

/**
 * Reservation requests: the home details, the paged list by date and, through the fragment, the
 * details.
 */
public final class DetailLoader extends ConnectionErrorHelper {
    public DetailLoader(Context context) {
        super(context);
    }

    public LiveData<UiResult<ReservationListResponse>> load(ReservationListRequest request) {
        MutableLiveData<UiResult<ReservationListResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new ReservationListResponse()));
        appConfig.api.getReservationList(request.date, request.page, request.size)
                .enqueue(new DetailCallback<>(this, result, ReservationListResponse.class));
        return result;
    }

    /**
     * HomeFragment draws its whole page from this, and SettingFragment only its profile.
     */
    public LiveData<UiResult<HomeDetailsResponse>> loadHome() {
        MutableLiveData<UiResult<HomeDetailsResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new HomeDetailsResponse()));
        appConfig.api.getHomeDetails().enqueue(new DetailCallback<>(this, result, HomeDetailsResponse.class));
        return result;
    }
}
