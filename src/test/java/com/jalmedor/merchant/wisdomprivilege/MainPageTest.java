/*
 * Exercises the main page under Robolectric: the home tab's profile, counts and reservation list,
 * the bottom navigation, and reservation details with and without the scan button. It also covers
 * the paged all-reservations list, detail retry and settings. atMainPage logs in through AppRun,
 * stores the session and runs the splash fetch, and HistoryTest starts from it too. list lays out
 * a RecyclerView on the current screen by hand so row views exist, and pickDate works the date
 * picker dialog step by step. Tests that switch servers or addresses restore AppRun.SERVER before
 * they end.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.ReservationDetailFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all.AllReservationFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.SettingFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feature.session.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * Every test ends with AppRun.settle, pass or fail.
     */
    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    static MainActivity atMainPage() {
        MainActivity activity = AppRun.launch();
        try {
            // Logging in throws a checked exception, which is wrapped so this helper can be called
            // from tests that declare none.
            SessionStore.getInstance(activity).saveString(SessionStore.sessionKey, AppRun.login("staff@shop.example", "Secret123"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ((SplashScreenFragment) AppRun.current(activity)).fetchInitialData();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
        return activity;
    }

    static RecyclerView list(MainActivity activity, int id) {
        // Reads from the current screen's view, so the caller must already be on the screen that
        // owns id.
        RecyclerView list = AppRun.current(activity).requireView().findViewById(id);
        // Measured and laid out at a fixed size because no layout pass runs here. The 4000-pixel
        // height gives every row a child view, so getChildAt(row) matches adapter position row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String rowText(RecyclerView list, int row, int id) {
        // row indexes laid-out children, which match adapter positions only while the list is
        // unscrolled, as list leaves it.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTodaysProfileShopCustomersAndReservations() {
        MainActivity activity = atMainPage();
        // Once the staff name appears, home details have arrived, so the other fields are read
        // after it.
        AppRun.waitFor(() -> "Somchai Staff".equals(((TextView) activity.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("Wisdom Cafe Siam", ((TextView) activity.findViewById(R.id.tvShop)).getText().toString());
        // Four customers and five reservations for today, matching the five rows checked below.
        assertEquals("4", ((TextView) activity.findViewById(R.id.tvCustomer)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvReservation)).getText().toString());
        RecyclerView rows = list(activity, R.id.rvBookingList);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Rows keep server order: the first is at 09:00 with code COFFEE01.
        assertEquals("09:00", rowText(rows, 0, R.id.tvTime));
        assertEquals("COFFEE01", rowText(rows, 0, R.id.tvCode));
        assertEquals("Free Coffee", rowText(rows, 0, R.id.tvName));
        // The overlay is shown while loading and hidden after
        assertEquals(View.GONE, activity.findViewById(R.id.vLoading).getVisibility());
    }

    @Test
    public void bottomNavigationSwitchesPagesAndOpensTheScanner() {
        MainActivity activity = atMainPage();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        nav.setSelectedItemId(R.id.item_history);
        AppRun.idle();
        // History is the pager's second page and home its first. Scan is not a pager page; it
        // opens ScanQrFragment as its own screen.
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.item_home);
        AppRun.idle();
        assertEquals(0, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.item_scanQr);
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
        // The clQR tile on home also opens the scanner.
        activity.findViewById(R.id.clQR).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
    }

    @Test
    public void homeRowOpensReservationDetailWithScanOnlyWhileUnused() {
        MainActivity activity = atMainPage();
        // Waits for five laid-out children, not just the adapter count, because a row view is
        // clicked next.
        AppRun.waitFor(() -> list(activity, R.id.rvBookingList).getChildCount() == 5);
        list(activity, R.id.rvBookingList).getChildAt(1).findViewById(R.id.clRoot).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ReservationDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        // Row 1 is not used yet, so its detail shows the scan button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnScanQr).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tvDescDetail1)).getText().toString().contains("Half price"));
        RecyclerView sections = list(activity, R.id.rvDetail);
        // The detail list holds two sections, the first titled Customer.
        assertEquals(2, sections.getAdapter().getItemCount());
        assertEquals("Customer", rowText(sections, 0, R.id.tvName));
        activity.findViewById(R.id.btnScanQr).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
        // Back from the scanner returns to the detail, and back again returns to the main page.
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ReservationDetailFragment);
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
        // A used one has no Scan button
        list(activity, R.id.rvBookingList).getChildAt(4).findViewById(R.id.clRoot).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ReservationDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        // Row 4 is the used reservation, and its detail hides the button.
        assertEquals(View.GONE, activity.findViewById(R.id.btnScanQr).getVisibility());
    }

    @Test
    public void allReservationsArePagedByDate() {
        MainActivity activity = atMainPage();
        activity.findViewById(R.id.btnAllReservation).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof AllReservationFragment);
        // Pages of 10 hold all five of today's; the next page is asked for and is empty
        AppRun.waitFor(() -> list(activity, R.id.rvHistory).getAdapter().getItemCount() == 5);
        RecyclerView rows = list(activity, R.id.rvHistory);
        // Here the code is shown split by a space, unlike COFFEE01 on the home list.
        assertEquals("COFF EE01", rowText(rows, 0, R.id.tvCode));
        // clUsed is shown only on the used reservation at position 4.
        assertEquals(View.VISIBLE, rows.getChildAt(4).findViewById(R.id.clUsed).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.clUsed).getVisibility());
        // Another date from the picker
        pickDate(AppRun.current(activity), -1);
        AppRun.waitFor(() -> list(activity, R.id.rvHistory).getAdapter().getItemCount() == 2);
        list(activity, R.id.rvHistory).getChildAt(1).findViewById(R.id.clRoot).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ReservationDetailFragment);
    }

    @Test
    public void longDaysComePageAfterPage() throws Exception {
        // Builds 35 reservations for one day. For i = 7 the entry has id R7, time 10:07, customer
        // C7 and code CODE0007.
        StringBuilder reservations = new StringBuilder();
        for (int i = 0; i < 35; i++) {
            reservations.append(i == 0 ? "" : ",").append(String.format("{\"id\":\"R%d\",\"day\":0,\"time\":\"10:%02d\",\"customer\":\"C%d\","
                    + "\"phone\":\"0\",\"campaign\":\"C1\",\"code\":\"CODE%04d\"}", i, i, i, i));
        }
        // A second server seeded with one account, one campaign and these reservations; the
        // session comes from logging in to it.
        stub.PrivilegeServer other = AppRun.serverWithSeed("{\"minVersion\":\"1.0\",\"storeURL\":\"\",\"accounts\":[{\"username\":\"a@b.example\","
                + "\"password\":\"Secret123\",\"name\":\"A\",\"shop\":{\"name\":\"S\",\"branch\":\"B\",\"logo\":\"\"}}],"
                + "\"campaigns\":[{\"id\":\"C1\",\"name\":\"N\",\"pic\":\"\",\"info\":\"\",\"condition\":\"\"}],"
                + "\"reservations\":[" + reservations + "],\"historyFilters\":[]}");
        try {
            MainActivity activity = AppRun.launch();
            SessionStore.getInstance(activity).saveString(SessionStore.sessionKey, AppRun.login(other, "a@b.example", "Secret123"));
            ((SplashScreenFragment) AppRun.current(activity)).fetchInitialData();
            AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
            activity.findViewById(R.id.btnAllReservation).performClick();
            AppRun.waitFor(() -> AppRun.current(activity) instanceof AllReservationFragment);
            // The first load brings 30 of the 35 rows.
            AppRun.waitFor(() -> list(activity, R.id.rvHistory).getAdapter().getItemCount() == 30);
            // Reaching the end asks for the next page
            ((AllReservationFragment) AppRun.current(activity)).getViewModel().pagedItems.getValue().loadAround(29);
            // loadAround(29) marks the last loaded item as reached, so the paged list asks for the
            // next page and the adapter grows to all 35.
            AppRun.waitFor(() -> list(activity, R.id.rvHistory).getAdapter().getItemCount() == 35);
        } finally {
            // Even when an assertion fails, the second server is stopped and the app is pointed
            // back at AppRun.SERVER.
            other.stop();
            AppRun.pointAt(AppRun.SERVER.baseUrl());
        }
    }

    @Test
    public void reservationDetailErrorOffersRetry() {
        MainActivity activity = atMainPage();
        AppRun.waitFor(() -> list(activity, R.id.rvBookingList).getChildCount() == 5);
        AppRun.pointAt("http://127.0.0.1:1/mc/");
        list(activity, R.id.rvBookingList).getChildAt(0).findViewById(R.id.clRoot).performClick();
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals(activity.getString(R.string.connection_loss)));
        // After the failed detail request, the content stays hidden behind the alert.
        assertEquals(View.GONE, activity.findViewById(R.id.clContent).getVisibility());
        AppRun.pointAt(AppRun.SERVER.baseUrl());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The address is restored first, so the retry loads the detail and shows its content.
        AppRun.waitFor(() -> activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsAreReachedFromHome() {
        MainActivity activity = atMainPage();
        activity.findViewById(R.id.btnSetting).performClick();
        // The settings button on home opens SettingFragment as its own screen.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof SettingFragment);
    }

    static String today() {
        // Day, month and four-digit year, separated by dashes, from the device clock in the
        // default time zone. HistoryTest compares it with the date box and the view model's date
        // input.
        return new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
    }

    // Through the date picker, as a person picks a day
    static void pickDate(androidx.fragment.app.Fragment screen, int daysFromToday) {
        // daysFromToday counts calendar days: 0 is today, -1 yesterday, 1 tomorrow.
        screen.requireView().findViewById(R.id.btnDate).performClick();
        AppRun.idle();
        app.dialogs.DatePickerDialogFragment dialog = (app.dialogs.DatePickerDialogFragment)
                screen.getParentFragmentManager().findFragmentByTag(app.dialogs.DatePickerDialogFragment.Companion.getTAG());
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so -1 on the first of a month gives the
        // last day of the month before.
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        ((android.widget.DatePicker) dialog.requireView().findViewById(R.id.datePicker))
                .updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // Calendar months start at 0, as DatePicker.updateDate expects, so they pass through
        // unchanged. Submit then hands the chosen date to the screen.
        dialog.requireView().findViewById(R.id.btnSubmit).performClick();
        AppRun.idle();
    }
}
