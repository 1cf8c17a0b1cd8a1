package app.reservation.history.item;

import android.content.Context;

import app.mobile.client.shop.base.dialogs.CommonDatePickerDialog;
import app.viewmodel.BirthDateViewModel;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment;

import e.d.c.o_2;
import e.d.c.r;

import n.o.b.l_2;
import n.o.c.j_2;
import n.o.c.k_2;
import n.o.c.p_2;

/**
 * provide date picker action
 */
public final class HistoryDatePickedAction extends k_2 implements l_2<r, n.k_2> {

    /**
     * The context argument is not stored.
     */
    public HistoryDatePickedAction(CommonDatePickerDialog dateDialog, HistoryFragment fragment, Context context, p_2 dateHolder) {
        super(1);
        this.dateDialog = dateDialog;
        this.fragment = fragment;
        this.dateHolder = dateHolder;
    }

    /**
     * Copies the picked date parts into the view model, then reloads.
     */
    @Override
    public final Object e(Object obj) {
        r requestWrapper =(r)obj;
        j_2.e(requestWrapper, "it");
        // Runs before any field is read from the result.
        dateDialog.onResumed();
        BirthDateViewModel viewModel = HistoryFragment.getViewModel(fragment);
        CommonDatePickerDialog.Companion companion = CommonDatePickerDialog.Companion;
        String string = CommonDatePickerDialog.TAG;
        // Keys "day", "month", "year" and "date" must match what the dialog writes into the
        // result.
        o_2 holder = requestWrapper.r("day");
        j_2.d(holder, "it[CommonDatePickerDialog.DAY]");
        String str = holder.l();
        j_2.d(str, "it[CommonDatePickerDialog.DAY].asString");
        viewModel.day = str;
        BirthDateViewModel viewModel2 = HistoryFragment.getViewModel(fragment);
        o_2 requestHolder = requestWrapper.r("month");
        j_2.d(requestHolder, "it[CommonDatePickerDialog.MONTH]");
        String month = requestHolder.l();
        j_2.d(month, "it[CommonDatePickerDialog.MONTH].asString");
        viewModel2.month = month;
        BirthDateViewModel viewModel3 = HistoryFragment.getViewModel(fragment);
        o_2 year = requestWrapper.r("year");
        j_2.d(year, "it[CommonDatePickerDialog.YEAR]");
        String yearStr = year.l();
        j_2.d(yearStr, "it[CommonDatePickerDialog.YEAR].asString");
        viewModel3.year = yearStr;
        // The date goes into the passed-in holder, so whoever owns it sees the new value too.
        p_2 dateRef = this.dateHolder;
        o_2 dateHolder2 = requestWrapper.r("date");
        j_2.d(dateHolder2, "it[CommonDatePickerDialog.DATE]");
        String date = dateHolder2.l();
        j_2.d(date, "it[CommonDatePickerDialog.DATE].asString");
        dateRef.e = date;
        // Reads back the holder just written, so the view model and holder stay equal.
        HistoryFragment.getViewModel(fragment).setDate((String) dateHolder.e);
        // Reload comes last so it uses the day, month, year and date set above.
        fragment.refreshList(true);
        return n.k_2.a;
    }

    public final CommonDatePickerDialog dateDialog;
    public final HistoryFragment fragment;
    public final p_2 dateHolder;
}
