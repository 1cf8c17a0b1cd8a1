/*
 * Drives the History tab of the main page through Robolectric, against whichever server AppRun
 * points the app at. atHistory starts from MainPageTest.atMainPage, selects the tab and waits for
 * today's five rows, and every test begins in that state. history finds the tab's fragment among
 * the main page's children. rows and chooseFilter lay lists out by hand so their row views exist
 * before a test reads or clicks them. Tests that point the app at an unreachable address point it
 * back at AppRun.SERVER before pressing the alert's button, so the next request reaches the
 * server.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.LoadingDialogFragment;
import app.dialogs.filter.ListFragment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Runs after every test, pass or fail, so each one ends with AppRun.settle before the next
     * launches.
     */
    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    static HistoryFragment history(MainActivity activity) {
        // The cast throws ClassCastException unless the activity's current screen is the main
        // page, so callers must already be there.
        MainPageFragment main = (MainPageFragment) AppRun.current(activity);
        for (androidx.fragment.app.Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof HistoryFragment) {
                return (HistoryFragment) page;
            }
        }
        // Fails the test with a readable message when the tab's fragment has not been attached
        // yet.
        throw new AssertionError("no history page");
    }

    static RecyclerView rows(MainActivity activity) {
        RecyclerView list = history(activity).requireView().findViewById(R.id.rvHistory);
        // No layout pass runs here, so the list is measured and laid out at a fixed 1080 by 4000
        // size. That creates a child view for each row. The height is enough for every row a test
        // uses, so getChildAt(i) is adapter position i while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static MainActivity atHistory() {
        MainActivity activity = MainPageTest.atMainPage();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.item_history);
        // Waits for both the adapter and a count of five. The adapter is null until the first
        // answer, and later tests that return to today wait for this same count.
        AppRun.waitFor(() -> rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 5);
        return activity;
    }

    static void chooseFilter(MainActivity activity, int row) {
        history(activity).requireView().findViewById(R.id.btnFilterBy).performClick();
        AppRun.idle();
        // The filter dialog is registered under ListFragment.TAG in the history fragment's parent
        // manager, not in its child manager.
        ListFragment filters = (ListFragment) history(activity).getParentFragmentManager().findFragmentByTag(ListFragment.TAG);
        RecyclerView list = filters.requireView().findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // row is a position in the filter list as served. Row 1 gives the Used filter with one row
        // for today, and row 2 narrows yesterday's two rows to one.
        list.getChildAt(row).findViewById(R.id.btnSelected).performClick();
        AppRun.idle();
    }

    @Test
    public void historyListsTodayByTheFirstFilter() {
        MainActivity activity = atHistory();
        View page = history(activity).requireView();
        // The first filter is selected by default, and the date box shows today in
        // MainPageTest.today's format.
        assertEquals("All", text(page, R.id.tvFilterBy));
        assertEquals(MainPageTest.today(), text(page, R.id.tvDate));
        // With all five rows laid out, the last one (position 4) is used and the first is not.
        assertEquals("Used", text(rows(activity).getChildAt(4), R.id.tvUsed));
        assertEquals("Not used", text(rows(activity).getChildAt(0), R.id.tvUsed));
    }

    @Test
    public void filterListMarksTheChosenFilterAndReloads() {
        MainActivity activity = atHistory();
        history(activity).requireView().findViewById(R.id.btnFilterBy).performClick();
        AppRun.idle();
        ListFragment filters = (ListFragment) history(activity).getParentFragmentManager().findFragmentByTag(ListFragment.TAG);
        // isCheck is a string flag: Y for the chosen filter, N for the others.
        assertEquals("Y", filters.list.get(0).isCheck);
        assertEquals("N", filters.list.get(1).isCheck);
        // The list is dismissed first because chooseFilter opens it again with its own click.
        filters.dismiss();
        AppRun.idle();
        chooseFilter(activity, 1);
        AppRun.waitFor(() -> rows(activity).getAdapter().getItemCount() == 1);
        // Once the list reloads to one row, the chosen filter's label replaces All in the filter
        // box.
        assertEquals("Used", text(history(activity).requireView(), R.id.tvFilterBy));
    }

    @Test
    public void datePickerReloadsAndAnEmptyDayShowsTheEmptyState() {
        MainActivity activity = atHistory();
        // One day back holds two rows. The third filter then leaves one, and two days back holds
        // none.
        MainPageTest.pickDate(history(activity), -1);
        AppRun.waitFor(() -> rows(activity).getAdapter().getItemCount() == 2);
        chooseFilter(activity, 2);
        AppRun.waitFor(() -> rows(activity).getAdapter().getItemCount() == 1);
        MainPageTest.pickDate(history(activity), -2);
        // An empty day is shown through the loading view, which carries the no_transaction text
        // instead of rows.
        AppRun.waitFor(() -> history(activity).getLoadingView().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_transaction), text(history(activity).getLoadingView(), R.id.tvAlert));
        // It stands in the list area, below the date box, which stays in sight
        View date = history(activity).requireView().findViewById(R.id.btnDate);
        int[] dateAt = new int[2];
        int[] emptyAt = new int[2];
        date.getLocationInWindow(dateAt);
        history(activity).getLoadingView().getLocationInWindow(emptyAt);
        // Compares window positions: the date button must still be shown, and the empty view's top
        // must be at or below the button's bottom.
        assertTrue(date.isShown() && emptyAt[1] >= dateAt[1] + date.getHeight());
    }

    @Test
    public void aRefusedDateShowsTheServerMessageAndRollsBack() {
        MainActivity activity = atHistory();
        // The server refuses tomorrow. Its message appears in an alert, and the view model's date
        // input stays on today.
        MainPageTest.pickDate(history(activity), 1);
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals("History is kept up to today only"));
        assertEquals(MainPageTest.today(), history(activity).getViewModel().dateInput.getValue());
        // Other failures offer a retry
        AppRun.pointAt("http://127.0.0.1:1/mc/");
        // refreshList(true) reloads against the unreachable address, which ends in the
        // connection_loss alert.
        history(activity).refreshList(true);
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals(activity.getString(R.string.connection_loss)));
        // The address is restored before the alert's button is pressed, so the retry reaches the
        // server and brings back today's five rows.
        AppRun.pointAt(AppRun.SERVER.baseUrl());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> rows(activity).getAdapter().getItemCount() == 5);
    }

    @Test
    public void rowOpensHistoryDetailWithoutScanButton() {
        MainActivity activity = atHistory();
        rows(activity).getChildAt(1).findViewById(R.id.clRoot).performClick();
        // Waits for both the detail screen and its content, which stays hidden until the detail
        // answer arrives.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof HistoryDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        // Opened from the history list, the detail keeps the scan button gone.
        assertEquals(View.GONE, activity.findViewById(R.id.btnScanQr).getVisibility());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tvDescDetail1).contains("Half price"));
        // The loading dialog is gone once loaded
        assertNull(AppRun.current(activity).getChildFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
    }

    @Test
    public void historyDetailErrorGoesBack() {
        MainActivity activity = atHistory();
        AppRun.pointAt("http://127.0.0.1:1/mc/");
        rows(activity).getChildAt(0).findViewById(R.id.clRoot).performClick();
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals(activity.getString(R.string.connection_loss)));
        AppRun.pointAt(AppRun.SERVER.baseUrl());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unlike the list's retry, the positive button on the detail's alert leads back to the
        // main page.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
    }

    @Test
    public void backOnHistoryAsksToCloseTheApp() {
        MainActivity activity = atHistory();
        // Back on the history tab asks before closing: the latest dialog has the title_close_app
        // title, and its positive button finishes the activity.
        activity.onBackPressed();
        AppRun.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_close_app), ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(activity.isFinishing());
    }
}
