/*
 * On a confirm click, reads the day, month and year the fragment stores, packs them into a Gson
 * JsonObject and hands it to the fragment's date-set callback before dismissing the dialog.
 */
package app.dialogs;

import android.view.View;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateConfirmClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public DateConfirmClickListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched first, so an unset callback throws
        // UninitializedPropertyAccessException before any JSON is built, and the dialog stays
        // open.
        Function1 onPositiveClick = this.fragment.getOnDateSetListener();
        if (onPositiveClick == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onPositiveClick");
            throw null;
        }
        JsonObject wrapper = new JsonObject();
        // dateDisplay joins day, month and year with slashes, and date joins them with dashes; day
        // and month go through formatTwoDigits, while year is written as stored.
        wrapper.addProperty("dateDisplay", this.fragment.formatTwoDigits(this.fragment.getDay()) + "/" + this.fragment.formatTwoDigits(this.fragment.getMonth()) + "/" + this.fragment.getYear());
        wrapper.addProperty("date", this.fragment.formatTwoDigits(this.fragment.getDay()) + "-" + this.fragment.formatTwoDigits(this.fragment.getMonth()) + "-" + this.fragment.getYear());
        // year and month go in as numbers, while day below is stored as the formatted string.
        wrapper.addProperty("year", this.fragment.getYear());
        wrapper.addProperty("month", this.fragment.getMonth());
        wrapper.addProperty("day", this.fragment.formatTwoDigits(this.fragment.getDay()));
        // The callback runs before dismiss is called on the fragment.
        onPositiveClick.invoke(wrapper);
        this.fragment.dismiss();
    }
}
