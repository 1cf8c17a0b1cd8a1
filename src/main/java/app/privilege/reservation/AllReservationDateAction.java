/*
 * One-argument callback run with the date picker's JSON result. It closes the dialog, takes the
 * string under "date", records it in a holder it shares with the code that built this action, sets
 * it on the all-reservations view model and then reloads the list. The view model gets the new
 * date before loadReservations runs.
 */
package app.privilege.reservation;

import kotlin.Unit;
import android.content.Context;

import app.dialogs.DatePickerDialogFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * this class provide dialog action
 */
public final class AllReservationDateAction extends Lambda<Unit> implements Function1<JsonObject, Unit> {

    public AllReservationDateAction(DatePickerDialogFragment dialog, AllReservationFragment fragment, Context context, Ref.ObjectRef dateHolder) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
        this.dateHolder = dateHolder;
    }

    @Override
    public final Unit invoke(JsonObject result) {
        // Throws if the picker passes a null result.
        Intrinsics.checkNotNullParameter(result, "it");
        dialog.dismiss();
        JsonElement dateElement = result.get("date");
        // Gson returns null for a missing key, so a result without "date" throws here; getAsString
        // below throws for elements that do not hold a single value.
        Intrinsics.checkNotNullExpressionValue(dateElement, "it[CommonDatePickerDialog.DATE]");
        String date = dateElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(date, "it[CommonDatePickerDialog.DATE].asString");
        // Writing through the ObjectRef makes the date visible to every holder of the same
        // reference.
        dateHolder.element = date;
        AllReservationFragment.getViewModel(fragment).setDate((String) dateHolder.element);
        // true is the same flag the refresh action passes to loadReservations.
        fragment.loadReservations(true);
        return Unit.INSTANCE;
    }

    public final DatePickerDialogFragment dialog;
    public final AllReservationFragment fragment;
    public final Ref.ObjectRef dateHolder;
}
