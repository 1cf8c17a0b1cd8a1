/*
 * Date picker callback for the history screen. It closes the dialog, copies the picked day, month
 * and year strings into the BirthDateViewModel fields, stores the combined date string in a holder
 * it shares with the code that built it, sets that date on the view model and refreshes the list.
 * Each value is read from the Gson object as a string, and the view model is fetched from the
 * fragment again for each write. The refresh runs last, after every field is updated.
 */
package app.reservation.history.item;

import kotlin.Unit;
import android.content.Context;

import app.dialogs.DatePickerDialogFragment;
import app.viewmodel.BirthDateViewModel;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * provide date picker action
 */
public final class HistoryDatePickedAction extends Lambda<Unit> implements Function1<JsonObject, Unit> {

    public HistoryDatePickedAction(DatePickerDialogFragment dateDialog, HistoryFragment fragment, Context context, Ref.ObjectRef dateHolder) {
        super(1);
        this.dateDialog = dateDialog;
        this.fragment = fragment;
        this.dateHolder = dateHolder;
    }

    @Override
    public final Unit invoke(JsonObject result) {
        // Throws if the picker passes a null result.
        Intrinsics.checkNotNullParameter(result, "it");
        // The dialog is dismissed before any parsing, so it closes even if a key below is missing
        // and the call throws.
        dateDialog.dismiss();
        BirthDateViewModel viewModel = HistoryFragment.getViewModel(fragment);
        JsonElement dayElement = result.get("day");
        // A missing "day" key gives null and throws here. Because the fields are set one at a
        // time, a failure on a later key leaves the earlier fields already changed.
        Intrinsics.checkNotNullExpressionValue(dayElement, "it[CommonDatePickerDialog.DAY]");
        String str = dayElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(str, "it[CommonDatePickerDialog.DAY].asString");
        // Values are stored exactly as the picker sent them, as strings, with no parsing or range
        // check.
        viewModel.day = str;
        BirthDateViewModel viewModel2 = HistoryFragment.getViewModel(fragment);
        JsonElement monthElement = result.get("month");
        Intrinsics.checkNotNullExpressionValue(monthElement, "it[CommonDatePickerDialog.MONTH]");
        String month = monthElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(month, "it[CommonDatePickerDialog.MONTH].asString");
        viewModel2.month = month;
        BirthDateViewModel viewModel3 = HistoryFragment.getViewModel(fragment);
        JsonElement yearElement = result.get("year");
        Intrinsics.checkNotNullExpressionValue(yearElement, "it[CommonDatePickerDialog.YEAR]");
        String yearStr = yearElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(yearStr, "it[CommonDatePickerDialog.YEAR].asString");
        viewModel3.year = yearStr;
        JsonElement dateElement = result.get("date");
        Intrinsics.checkNotNullExpressionValue(dateElement, "it[CommonDatePickerDialog.DATE]");
        String date = dateElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(date, "it[CommonDatePickerDialog.DATE].asString");
        // Writing through the ObjectRef makes the date visible to every holder of the same
        // reference.
        dateHolder.element = date;
        HistoryFragment.getViewModel(fragment).setDate((String) dateHolder.element);
        // true is the same flag HistoryRefreshAction passes to refreshList.
        fragment.refreshList(true);
        return Unit.INSTANCE;
    }

    public final DatePickerDialogFragment dateDialog;
    public final HistoryFragment fragment;
    public final Ref.ObjectRef dateHolder;
}
