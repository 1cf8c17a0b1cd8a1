package app.privilege.reservation;

import android.content.Context;

import app.mobile.client.shop.base.dialogs.CommonDatePickerDialog;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment;

import e.d.c.o_2;
import e.d.c.r;

import n.o.b.l_2;
import n.o.c.j_2;
import n.o.c.k_2;
import n.o.c.p_2;

/**
 * this class provide dialog action
 */
public final class AllReservationDateAction extends k_2 implements l_2<r, n.k_2> {

    /**
     * The context argument is not stored.
     */
    public AllReservationDateAction(CommonDatePickerDialog dialog, AllReservationFragment fragment, Context context, p_2 dateHolder) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
        this.dateHolder = dateHolder;
    }

    /**
     * Only the "date" key is read; day, month and year are not copied here.
     */
    @Override
    public final Object e(Object obj) {
        r requestWrapper =(r)obj;
        j_2.e(requestWrapper, "it");
        // Runs before the date is read from the result.
        dialog.onResumed();
        p_2 dateRef = dateHolder;
        CommonDatePickerDialog.Companion companion = CommonDatePickerDialog.Companion;
        String tag = CommonDatePickerDialog.TAG;
        o_2 holder = requestWrapper.r("date");
        j_2.d(holder, "it[CommonDatePickerDialog.DATE]");
        String date = holder.l();
        j_2.d(date, "it[CommonDatePickerDialog.DATE].asString");
        // The date goes into the passed-in holder, so whoever owns it sees the new value too.
        dateRef.e = date;
        AllReservationFragment.getViewModel(fragment).setDate((String) dateHolder.e);
        // Reload comes last so it uses the date just set.
        fragment.loadReservations(true);
        return n.k_2.a;
    }

    public final CommonDatePickerDialog dialog;
    public final AllReservationFragment fragment;
    public final p_2 dateHolder;
}
