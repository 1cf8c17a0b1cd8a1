/*
 * Copies each date the picker reports into the held fragment, which keeps the last picked year,
 * month and day for the confirm step.
 */
package app.dialogs;

import android.widget.DatePicker;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final DatePickerDialogFragment fragment;

    public DateChangeListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        DatePickerDialogFragment fragment = this.fragment;
        fragment.setYear(year);
        // DatePicker months run 0 to 11, so adding one stores 1 to 12: January arrives as 0 and is
        // kept as 1.
        fragment.setMonth(month + 1);
        fragment.setDay(day);
    }
}
