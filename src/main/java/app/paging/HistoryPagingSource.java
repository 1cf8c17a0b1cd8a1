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
import java.util.List;
import java.util.Objects;

import l.o.q_2;
import l.s.g_2;

import n.o.c.j_2;

/**
 * Serves as its own paging data source for history on one date and filterId. The response last
 * given to convertItems supplies the page token that fetchInitial sends.
 */
public final class HistoryPagingSource extends PagedDataSource {
    public final int filterId;

    public final String date;
    public final RecordLoader repository;

    public q_2<HistoryListResponse> resultData;

    public q_2<BaseModel> stateData;

    /**
     * Forwards only the result field of uiResult to stateData.
     */
    @Override
    public void deliverResult(UiResult uiResult) {
        j_2.e(uiResult, "result");
        ((q_2) stateData).k(uiResult.result);
    }

    @Override
    public List convertItems(BaseModel model) {
        // The cast throws ClassCastException for any model that is not a HistoryListResponse.
        HistoryListResponse historyListResponse = (HistoryListResponse) model;
        j_2.e(historyListResponse, "result");
        // The response goes to resultData before the empty-list check, so fetchInitial can read
        // nextPage from it later.
        resultData.k(historyListResponse);
        // data must be non-null here. A null data throws NullPointerException on this line, before
        // the requireNonNull check below.
        Collection collection = historyListResponse.data.list;
        // A missing or empty page is replaced by the shared empty list.
        if (collection == null || collection.isEmpty()) {
            HistoryListData historyListData = historyListResponse.data;
            n.l.e_2 emptyList = n.l.e_2.e_4;
            Objects.requireNonNull(historyListData);
            j_2.e(emptyList, "<set-?>");
            historyListData.list = emptyList;
        }
        return historyListResponse.data.list;
    }

    @Override
    public LiveData fetchInitial(g_2.f params) {
        j_2.e(params, "params");
        // Mask 15 sets all four bits, giving date "", filterId 0, page "" and size 0. Each of
        // these is overwritten below.
        HistoryListRequest historyListRequest = new HistoryListRequest(null, 0, null, 0, 15);
        historyListRequest.filterId = this.filterId;
        String dateStr = this.date;
        j_2.e(dateStr, "<set-?>");
        historyListRequest.date = dateStr;
        // page stays "" when there is no response yet, the response has no data, or data has no
        // nextPage.
        HistoryListResponse response = resultData.d();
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
        j_2.e(page, "<set-?>");
        historyListRequest.page = page;
        // Here size comes from params.b, but fetchAfter takes it from params.a.
        historyListRequest.size = params.b;
        return this.repository.load(historyListRequest);
    }

    @Override
    public LiveData fetchAfter(g_2.e_2 params) {
        j_2.e(params, "params");
        HistoryListRequest historyListRequest = new HistoryListRequest(null, 0, null, 0, 15);
        historyListRequest.filterId = this.filterId;
        String dateStr = this.date;
        j_2.e(dateStr, "<set-?>");
        historyListRequest.date = dateStr;
        String page = "";
        j_2.e(page, "<set-?>");
        historyListRequest.page = page;
        historyListRequest.size = params.a;
        return this.repository.load(historyListRequest);
    }

    public HistoryPagingSource(l.s.i.b config, RecordLoader recordLoader, int filterId, String dateStr) {
        super(config);
        j_2.e(config, "config");
        j_2.e(recordLoader, "repo");
        j_2.e(dateStr, "dateStr");
        this.repository = recordLoader;
        this.filterId = filterId;
        this.date = dateStr;
        // Each source starts with fresh resultData and stateData, so a new source begins from page
        // "".
        this.resultData = new q_2<>();
        this.stateData = new q_2<>();
    }

    /**
     * Returns this instance, so every caller shares the same resultData, filterId and date.
     */
    @Override
    public PagedDataSource<HistoryListResponse, ListHistory> createDataSource() {
        return this;
    }
}
