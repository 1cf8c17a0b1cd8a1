/*
 * Holds a date and a ListFilter for a paged history list, builds the paging source from them, and
 * remembers the previous filter so confirmSelection can put it back. The constructor seeds the
 * date with today's, so getList works before the user picks anything.
 */
package app.viewmodel;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import api.response.HistoryFilterResponse;
import api.response.HistoryListResponse;
import app.base.BaseModel;
import app.base.ViewModelHolder;
import android.content.Context;
import app.booking.model.HistoryListData;
import app.booking.model.ListFilter;
import app.feature.RecordLoader;
import app.feature.api.UiResult;
import app.booking.model.ListHistory;
import app.ui.counter.NumberFormatUtils;
import app.paging.HistoryPagingSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BirthDateViewModel extends ViewModelHolder {
    public final MutableLiveData<Boolean> canContinue = new MutableLiveData<>();
    public final MutableLiveData<HistoryFilterResponse> dateState;
    public final MutableLiveData<BaseModel> dateResult;
    public MutableLiveData<String> dateInput;
    public String day;
    public String month;
    public String year;
    public String savedDate;
    public ListFilter selectedDate;
    public boolean enabled;
    public MutableLiveData<ListFilter> selectedItems;
    public HistoryListResponse defaultItem;
    public LiveData<PagedList<ListHistory>> pagedItems;
    public HistoryPagingSource repository;
    public Parcelable savedState;
    public PagedList<ListHistory> currentPage;
    public PagedList<ListHistory> pendingPage;
    public int position;

    public BirthDateViewModel() {
        new MutableLiveData<>();
        MutableLiveData<HistoryFilterResponse> mutableLiveData2 = new MutableLiveData<>();
        this.dateState = mutableLiveData2;
        MutableLiveData<BaseModel> mutableLiveData3 = new MutableLiveData<>();
        this.dateResult = mutableLiveData3;
        MutableLiveData<String> mutableLiveData4 = new MutableLiveData<>();
        this.dateInput = mutableLiveData4;
        this.day = "";
        this.month = "";
        this.year = "";
        this.savedDate = "";
        this.selectedDate = new ListFilter(0, null, null, 7);
        this.enabled = true;
        this.selectedItems = new MutableLiveData<>();
        this.defaultItem = new HistoryListResponse((HistoryListData) null, 1);
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "currentDate");
        setDate(NumberFormatUtils.normalizeDate(format));
    }

    /**
     * Each call creates a new RecordLoader and returns a new LiveData, so callers observe the
     * returned object directly.
     */
    public final LiveData<UiResult<HistoryFilterResponse>> requestDateList(Context context) {
        return new RecordLoader(context).loadFilters();
    }

    // A new source for the chosen filter and date; the list starts again from its first page
    public final void getList(Context context) {
        // With no filter chosen yet, filterId 0 is passed to the paging source.
        ListFilter filter = this.selectedItems.getValue();
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build();
        this.repository = new HistoryPagingSource(config, new RecordLoader(context), filter != null ? filter.filterId : 0, this.dateInput.getValue());
        // Every call replaces pagedItems. Observers attached to the previous LiveData stay on the
        // old source, so the screen must observe the new field after getList.
        this.pagedItems = this.repository.asLiveData();
        // The first result of the new source puts its pages in the list
        this.enabled = false;
    }

    /**
     * Writes selectedDate back into selectedItems, moves pendingPage into currentPage and, when a
     * source exists, pushes defaultItem into its resultData.
     */
    public final void confirmSelection() {
        this.enabled = false;
        this.selectedItems.setValue(this.selectedDate);
        this.currentPage = this.pendingPage;
        HistoryPagingSource historyPagingSource = this.repository;
        if (historyPagingSource != null) {
            historyPagingSource.resultData.setValue(this.defaultItem);
        }
    }

    /**
     * selectedDate keeps the filter held before this call, or the new one on the first call.
     * Selecting A and then B leaves selectedDate as A and selectedItems as B.
     */
    public final void setSelectedItem(ListFilter listFilter) {
        Intrinsics.checkNotNullParameter(listFilter, "it");
        ListFilter value = this.selectedItems.getValue();
        if (value == null) {
            value = listFilter;
        }
        this.selectedDate = value;
        this.selectedItems.setValue(listFilter);
    }

    /**
     * savedDate takes the previous dateInput value, or the new text while dateInput is still
     * empty. The split parts are kept only when there are exactly three: "1-2-3" gives day "1",
     * month "2" and year "3", while "1-2" leaves all three unchanged although dateInput still
     * changes.
     */
    public final void setDate(String str) {
        Intrinsics.checkNotNullParameter(str, "date");
        String value = this.dateInput.getValue();
        if (value == null) {
            value = str;
        }
        this.savedDate = value;
        this.dateInput.setValue(str);
        List split = StringsKt.split(str, new String[]{"-"}, false, 0);
        if (split != null && split.size() == 3) {
            this.day = (String) split.get(0);
            this.month = (String) split.get(1);
            this.year = (String) split.get(2);
        }
    }
}
