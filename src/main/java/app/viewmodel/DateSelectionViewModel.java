/*
 * Keeps the chosen date as text and as day, month and year parts, and builds a paged reservation
 * list for that date. The constructor sets today's date through setDate, and getList later reads
 * the text to create the source.
 */
package app.viewmodel;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import android.content.Context;
import app.base.ViewModelHolder;
import app.feature.DetailLoader;
import app.ui.counter.NumberFormatUtils;
import app.booking.model.ReservationList;
import api.response.ReservationListResponse;
import app.paging.ReservationPagingSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateSelectionViewModel extends ViewModelHolder {
    public boolean enabled = true;
    public LiveData<PagedList<ReservationList>> pagedItems;
    public ReservationPagingSource repository;
    public Parcelable savedState;
    public PagedList<ReservationList> firstPage;
    public PagedList<ReservationList> secondPage;
    /**
     * dateText starts as "" rather than with no value. The constructor's setDate therefore stores
     * "" in savedDate, not today's date.
     */
    public MutableLiveData<String> dateText = new MutableLiveData<>("");
    public String day = "";
    public String month = "";
    public String year = "";
    public String savedDate = "";
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    public ReservationListResponse form;

    public DateSelectionViewModel() {
        new MutableLiveData<>();
        this.form = new ReservationListResponse(null, 1);
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "currentDate");
        setDate(NumberFormatUtils.normalizeDate(format));
    }

    // A new source for the chosen date; the list starts again from its first page
    public final void getList(Context context) {
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build();
        // The date text is read when the source is built, so a later date change needs another
        // getList call.
        this.repository = new ReservationPagingSource(config, new DetailLoader(context), this.dateText.getValue());
        // pagedItems is replaced on each call. Observers must reattach to the new LiveData to see
        // the new source.
        this.pagedItems = this.repository.asLiveData();
    }

    /**
     * savedDate receives the text held before this call. The new text is split on "-": "1-2-3"
     * fills day, month and year with "1", "2" and "3", while any other count of parts keeps the
     * old values.
     */
    public final void setDate(String str) {
        Intrinsics.checkNotNullParameter(str, "date");
        String value = this.dateText.getValue();
        if (value == null) {
            value = str;
        }
        this.savedDate = value;
        this.dateText.setValue(str);
        List split = StringsKt.split(str, new String[]{"-"}, false, 0);
        if (split != null && split.size() == 3) {
            this.day = (String) split.get(0);
            this.month = (String) split.get(1);
            this.year = (String) split.get(2);
        }
    }
}
