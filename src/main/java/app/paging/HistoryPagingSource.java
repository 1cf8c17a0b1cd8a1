/*
 * Feeds a paged list by building a HistoryListRequest for each load and handing it to a
 * RecordLoader, with the filter id and date fixed at construction. Each converted
 * HistoryListResponse is published to resultData. The load method that takes
 * PageKeyedDataSource.LoadParams reads the nextPage token of that last published response, so the
 * page it asks for depends on which response was converted last. convertItems turns a response
 * into its item list, and deliverResult forwards a UiResult's result to stateData.
 */
package app.paging;

import androidx.lifecycle.LiveData;

import app.base.BaseModel;
import app.base.PagedDataSource;
import app.feature.RecordLoader;
import app.feature.api.UiResult;
import app.model.request.HistoryListRequest;
import api.response.HistoryListResponse;
import app.booking.model.HistoryListData;
import app.booking.model.ListHistory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPagingSource extends PagedDataSource {
    /**
     * Fixed for this source's lifetime and copied into every request it builds.
     */
    public final int filterId;

    public final String date;
    public final RecordLoader repository;

    /**
     * Holds the most recently converted response; it is both the output for observers and the
     * source of the next page token.
     */
    public MutableLiveData<HistoryListResponse> resultData;

    public MutableLiveData<BaseModel> stateData;

    /**
     * Publishes with setValue, which LiveData allows only on the main thread.
     */
    @Override
    public void deliverResult(UiResult uiResult) {
        Intrinsics.checkNotNullParameter(uiResult, "result");
        ((MutableLiveData) stateData).setValue(uiResult.result);
    }

    /**
     * The model must be a HistoryListResponse or the cast throws ClassCastException, and its data
     * must not be null because data.list is read right away.
     */
    @Override
    public List convertItems(BaseModel model) {
        HistoryListResponse historyListResponse = (HistoryListResponse) model;
        Intrinsics.checkNotNullParameter(historyListResponse, "result");
        resultData.setValue(historyListResponse);
        Collection collection = historyListResponse.data.list;
        // A missing or empty page is replaced by the shared empty list.
        if (collection == null || collection.isEmpty()) {
            HistoryListData historyListData = historyListResponse.data;
            List emptyList = Collections.emptyList();
            Objects.requireNonNull(historyListData);
            Intrinsics.checkNotNullParameter(emptyList, "<set-?>");
            // The empty list is written into the response already handed to resultData, so
            // observers of resultData see the same empty list that is returned.
            historyListData.list = emptyList;
        }
        return historyListResponse.data.list;
    }

    @Override
    public LiveData fetchInitial(PageKeyedDataSource.LoadParams params) {
        // Starts from a request with every field defaulted, then overwrites filterId, date, page
        // and size.
        Intrinsics.checkNotNullParameter(params, "params");
        HistoryListRequest historyListRequest = new HistoryListRequest(null, 0, null, 0, 15);
        historyListRequest.filterId = this.filterId;
        String dateStr = this.date;
        Intrinsics.checkNotNullParameter(dateStr, "<set-?>");
        historyListRequest.date = dateStr;
        // page stays "" when no response has been converted yet, or when its data or nextPage is
        // null; otherwise the request carries the stored nextPage token.
        HistoryListResponse response = resultData.getValue();
        String page = "";
        if (response != null) {
            HistoryListData data = response.data;
            if (data != null) {
                String nextPage = data.nextPage;
                if (nextPage != null) {
                    page = nextPage;
                }
            }
        }
        Intrinsics.checkNotNullParameter(page, "<set-?>");
        historyListRequest.page = page;
                // The size is the requestedLoadSize the paging library passed in.
                historyListRequest.size = params.requestedLoadSize;
        return this.repository.load(historyListRequest);
    }

    /**
     * This load always sends page "", whatever resultData holds, with the same filter id and date
     * as the other load.
     */
    @Override
    public LiveData fetchAfter(PageKeyedDataSource.LoadInitialParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        HistoryListRequest historyListRequest = new HistoryListRequest(null, 0, null, 0, 15);
        historyListRequest.filterId = this.filterId;
        String dateStr = this.date;
        Intrinsics.checkNotNullParameter(dateStr, "<set-?>");
        historyListRequest.date = dateStr;
        String page = "";
        Intrinsics.checkNotNullParameter(page, "<set-?>");
        historyListRequest.page = page;
        historyListRequest.size = params.requestedLoadSize;
        return this.repository.load(historyListRequest);
    }

    /**
     * Both LiveData holders start empty, so a load that reads resultData before any conversion
     * finds null and uses page "".
     */
    public HistoryPagingSource(PagedList.Config config, RecordLoader recordLoader, int filterId, String dateStr) {
        super(config);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(recordLoader, "repo");
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        this.repository = recordLoader;
        this.filterId = filterId;
        this.date = dateStr;
        this.resultData = new MutableLiveData<>();
        this.stateData = new MutableLiveData<>();
    }

    /**
     * Returns this instance itself, so every caller that obtains the source here shares its
     * resultData and stateData.
     */
    @Override
    public PagedDataSource<HistoryListResponse, ListHistory> createDataSource() {
        return this;
    }
}
