/*
 * Feeds a paged list by building a ReservationListRequest for each load and handing it to a
 * DetailLoader, with the date fixed at construction. Each converted ReservationListResponse is
 * published to resultData. The load method that takes PageKeyedDataSource.LoadParams reads the
 * nextPage token of that last published response, so the page it asks for depends on which
 * response was converted last. convertItems turns a response into its item list, and deliverResult
 * forwards a UiResult's result to stateData.
 */
package app.paging;

import androidx.lifecycle.LiveData;

import app.base.BaseModel;
import app.base.PagedDataSource;
import app.feature.DetailLoader;
import app.feature.api.UiResult;
import app.model.request.ReservationListRequest;
import api.response.ReservationListResponse;
import app.booking.model.ReservationList;
import app.booking.model.ReservationListData;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationPagingSource extends PagedDataSource {
    public final DetailLoader repo;
    /**
     * Fixed for this source's lifetime and copied into every request it builds.
     */
    public final String date;
    /**
     * Holds the most recently converted response; observers read it and the next-page load takes
     * its nextPage token from it.
     */
    public MutableLiveData<ReservationListResponse> resultData;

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
     * The model must be a ReservationListResponse or the cast throws ClassCastException, and its
     * data must not be null because data.list is read right away.
     */
    @Override
    public List convertItems(BaseModel model) {
        ReservationListResponse reservationListResponse = (ReservationListResponse) model;
        Intrinsics.checkNotNullParameter(reservationListResponse, "result");
        resultData.setValue(reservationListResponse);
        Collection collection = reservationListResponse.data.list;
        // A missing or empty page is replaced by the shared empty list.
        if (collection == null || collection.isEmpty()) {
            ReservationListData reservationListData = reservationListResponse.data;
            List emptyList = Collections.emptyList();
            Objects.requireNonNull(reservationListData);
            Intrinsics.checkNotNullParameter(emptyList, "<set-?>");
            // The empty list goes into the response object already set on resultData, so its
            // observers and the caller see the same empty list.
            reservationListData.list = emptyList;
        }
        return reservationListResponse.data.list;
    }

    @Override
    public LiveData fetchInitial(PageKeyedDataSource.LoadParams params) {
        // Starts from a request with all three fields defaulted, then overwrites date, page and
        // size.
        Intrinsics.checkNotNullParameter(params, "params");
        ReservationListRequest reservationListRequest = new ReservationListRequest(null, null, 0, 7);
        String dateStr = this.date;
        Intrinsics.checkNotNullParameter(dateStr, "<set-?>");
        reservationListRequest.date = dateStr;
        // page stays "" when nothing has been converted yet, or when the stored data or nextPage
        // is null; otherwise the stored nextPage token is sent.
        ReservationListResponse response = resultData.getValue();
        String page = "";
        if (response != null) {
            ReservationListData data = response.data;
            if (data != null) {
                String nextPage = data.nextPage;
                if (nextPage != null) {
                    page = nextPage;
                }
            }
        }
        Intrinsics.checkNotNullParameter(page, "<set-?>");
        reservationListRequest.page = page;
                // The size is the requestedLoadSize the paging library passed in.
                reservationListRequest.size = params.requestedLoadSize;
        return this.repo.load(reservationListRequest);
    }

    /**
     * This load always sends page "", whatever resultData holds, with the same date as the other
     * load.
     */
    @Override
    public LiveData fetchAfter(PageKeyedDataSource.LoadInitialParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ReservationListRequest reservationListRequest = new ReservationListRequest(null, null, 0, 7);
        String dateStr = this.date;
        Intrinsics.checkNotNullParameter(dateStr, "<set-?>");
        reservationListRequest.date = dateStr;
        String page = "";
        Intrinsics.checkNotNullParameter(page, "<set-?>");
        reservationListRequest.page = page;
        reservationListRequest.size = params.requestedLoadSize;
        return this.repo.load(reservationListRequest);
    }

    /**
     * Both LiveData holders start empty, so a load that reads resultData before any conversion
     * finds null and uses page "".
     */
    public ReservationPagingSource(PagedList.Config config, DetailLoader detailLoader, String dateStr) {
        super(config);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(detailLoader, "repo");
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        this.repo = detailLoader;
        this.date = dateStr;
        this.resultData = new MutableLiveData<>();
        this.stateData = new MutableLiveData<>();
    }

    /**
     * Returns this instance itself, so every caller that obtains the source here shares its
     * resultData and stateData.
     */
    @Override
    public PagedDataSource<ReservationListResponse, ReservationList> createDataSource() {
        return this;
    }
}
