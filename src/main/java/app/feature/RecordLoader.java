/*
 * Starts history requests on appConfig.api, each at once returning a LiveData that holds LOADING
 * with an empty response until the callback posts the outcome. The paged list goes through
 * DetailCallback with HistoryListResponse, and the filters through ResultCallbackHistoryFilter
 * with this loader as its request.
 */
package app.feature;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.response.HistoryFilterResponse;
import api.response.HistoryListResponse;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.model.request.HistoryListRequest;

/**
 * History requests: the filter list, the paged list and, through the fragment, the details.
 */
public final class RecordLoader extends ConnectionErrorHelper {
    public RecordLoader(Context context) {
        super(context);
    }

    public LiveData<UiResult<HistoryListResponse>> load(HistoryListRequest request) {
        MutableLiveData<UiResult<HistoryListResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new HistoryListResponse()));
        // The four request fields are passed in this order: filterId, date, page, size.
        appConfig.api.getHistoryList(request.filterId, request.date, request.page, request.size)
                .enqueue(new DetailCallback<>(this, result, HistoryListResponse.class));
        return result;
    }

    public LiveData<UiResult<HistoryFilterResponse>> loadFilters() {
        MutableLiveData<UiResult<HistoryFilterResponse>> result = new MutableLiveData<>(new UiResult<>(UiState.LOADING, "", new HistoryFilterResponse()));
        appConfig.api.getHistoryFilter().enqueue(new ResultCallbackHistoryFilter(this, result));
        return result;
    }
}
