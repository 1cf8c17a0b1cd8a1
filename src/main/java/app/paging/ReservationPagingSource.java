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
import java.util.List;
import java.util.Objects;

import l.o.q_2;
import l.s.g_2;

import n.o.c.j_2;

/**
 * Serves as its own paging data source for reservations on one date. The response last given to
 * convertItems supplies the page token that fetchInitial sends.
 */
public final class ReservationPagingSource extends PagedDataSource {
    public final DetailLoader repo;
    public final String date;
    public q_2<ReservationListResponse> resultData;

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
        // The cast throws ClassCastException for any model that is not a ReservationListResponse.
        ReservationListResponse reservationListResponse = (ReservationListResponse) model;
        j_2.e(reservationListResponse, "result");
        // The response goes to resultData before the empty-list check, so fetchInitial can read
        // nextPage from it later.
        resultData.k(reservationListResponse);
        // data must be non-null here. A null data throws NullPointerException on this line, before
        // the requireNonNull check below.
        Collection collection = reservationListResponse.data.list;
        // A missing or empty page is replaced by the shared empty list.
        if (collection == null || collection.isEmpty()) {
            ReservationListData reservationListData = reservationListResponse.data;
            n.l.e_2 emptyList = n.l.e_2.e_4;
            Objects.requireNonNull(reservationListData);
            j_2.e(emptyList, "<set-?>");
            reservationListData.list = emptyList;
        }
        return reservationListResponse.data.list;
    }

    @Override
    public LiveData fetchInitial(g_2.f params) {
        j_2.e(params, "params");
        // Mask 7 sets all three bits, giving date "", page "" and size 0. Date, page and size are
        // all overwritten below.
        ReservationListRequest reservationListRequest = new ReservationListRequest(null, null, 0, 7);
        String dateStr = this.date;
        j_2.e(dateStr, "<set-?>");
        reservationListRequest.date = dateStr;
        // page stays "" when there is no response yet, the response has no data, or data has no
        // nextPage.
        ReservationListResponse response = resultData.d();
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
        j_2.e(page, "<set-?>");
        reservationListRequest.page = page;
        // Here size comes from params.b, but fetchAfter takes it from params.a.
        reservationListRequest.size = params.b;
        return this.repo.load(reservationListRequest);
    }

    @Override
    public LiveData fetchAfter(g_2.e_2 params) {
        j_2.e(params, "params");
        ReservationListRequest reservationListRequest = new ReservationListRequest(null, null, 0, 7);
        String dateStr = this.date;
        j_2.e(dateStr, "<set-?>");
        reservationListRequest.date = dateStr;
        String page = "";
        j_2.e(page, "<set-?>");
        reservationListRequest.page = page;
        reservationListRequest.size = params.a;
        return this.repo.load(reservationListRequest);
    }

    public ReservationPagingSource(l.s.i.b config, DetailLoader detailLoader, String dateStr) {
        super(config);
        j_2.e(config, "config");
        j_2.e(detailLoader, "repo");
        j_2.e(dateStr, "dateStr");
        this.repo = detailLoader;
        this.date = dateStr;
        this.resultData = new q_2<>();
        // Each source starts with fresh resultData and stateData, so a new source begins from page
        // "".
        this.stateData = new q_2<>();
    }

    /**
     * Returns this instance, so every caller shares the same resultData, date and repo.
     */
    @Override
    public PagedDataSource<ReservationListResponse, ReservationList> createDataSource() {
        return this;
    }
}
