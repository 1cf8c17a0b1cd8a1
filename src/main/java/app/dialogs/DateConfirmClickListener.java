package app.dialogs;

import android.view.View;

import e.d.c.r;

import n.o.b.l_2;
import n.o.c.j_2;

public final class DateConfirmClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public DateConfirmClickListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        l_2 onPositiveClick = this.fragment.onPositiveClick;
        // Confirming without a callback set on the fragment stops here, before any payload is
        // built.
        if (onPositiveClick == null) {
            j_2.k("onPositiveClick");
            throw null;
        }
        r wrapper = new r();
        DatePickerDialogFragment.Companion companion = DatePickerDialogFragment.Companion;
        String str = DatePickerDialogFragment.TAG;
        // formatTwoDigits pads day and month, giving dd/MM/yyyy here and dd-MM-yyyy in the next
        // entry.
        wrapper.p("dateDisplay", this.fragment.formatTwoDigits(this.fragment.day) + "/" + this.fragment.formatTwoDigits(this.fragment.month) + "/" + this.fragment.year);
        wrapper.p("date", this.fragment.formatTwoDigits(this.fragment.day) + "-" + this.fragment.formatTwoDigits(this.fragment.month) + "-" + this.fragment.year);
        wrapper.m("year", this.fragment.year);
        wrapper.m("month", this.fragment.month);
        // Day is sent as the padded string while year and month go in as numbers; month is already
        // one-based.
        wrapper.p("day", this.fragment.formatTwoDigits(this.fragment.day));
        // The callback runs before B0 is called on the fragment.
        onPositiveClick.e(wrapper);
        this.fragment.B0();
    }
}
