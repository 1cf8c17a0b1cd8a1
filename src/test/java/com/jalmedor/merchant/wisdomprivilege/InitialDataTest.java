/*
 * Covers the splash screen's initial data fetch under Robolectric. The tests check loading
 * progress ending in login, a saved session leading to the main page, an update alert opening the
 * seeded store link, and a connection failure offered a retry. Dialogs are read through
 * alertMessage, which the other test classes also use. The @After step returns AppRun to its
 * shared server.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login.LoginFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.feature.api.ApiClient;
import app.feature.session.SessionStore;
import stub.PrivilegeServer;

@RunWith(RobolectricTestRunner.class)
public class InitialDataTest {

    /**
     * pointAt changes where the app sends requests, so every test here ends pointed back at
     * AppRun.SERVER and settled before the next starts.
     */
    @After
    public void backToTheStubServer() {
        AppRun.pointAt(AppRun.SERVER.baseUrl());
        AppRun.settle();
    }

    @Test
    public void countsToHundredThenOpensLoginWithoutSession() {
        MainActivity activity = AppRun.launchPastSplash();
        TextView loading = activity.findViewById(R.id.tvLoading);
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
        // With no session stored, the label reads 100 percent by the time login opens.
        assertEquals("LOADING 100 %", loading.getText().toString());
    }

    @Test
    public void liveSessionOpensMainPage() throws Exception {
        MainActivity activity = AppRun.launch();
        // The session must be saved before fetchInitialData runs, which is why this test launches
        // without going past the splash first.
        SessionStore.getInstance(activity).saveString(SessionStore.sessionKey, AppRun.login("staff@shop.example", "Secret123"));
        ((SplashScreenFragment) AppRun.current(activity)).fetchInitialData();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
    }

    @Test
    public void forcedUpdateAlertOpensTheStore() throws Exception {
        // A server seeded with a higher minimum version and a store link. It is stopped in
        // finally, even when an assertion fails.
        PrivilegeServer old = AppRun.serverWithSeed("{\"minVersion\":\"9.0\",\"storeURL\":\"https://store.example/app\","
                + "\"accounts\":[],\"campaigns\":[],\"reservations\":[],\"historyFilters\":[]}");
        try {
            MainActivity activity = AppRun.launchPastSplash();
            AppRun.waitFor(() -> alertMessage().equals("Please update the app to continue"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.idle();
            Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            // Pressing the alert's button starts an activity whose data is the seeded storeURL.
            assertEquals("https://store.example/app", opened.getData().toString());
        } finally {
            old.stop();
        }
    }

    @Test
    public void connectionTroubleOffersRetryThatFetchesAgain() {
        AppRun.pointAt("http://127.0.0.1:1/mc/");
        MainActivity activity = AppRun.launchPastSplash();
        AppRun.waitFor(() -> alertMessage().equals(activity.getString(R.string.connection_loss)));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The alert's positive button is labelled with try_again.
        assertEquals(activity.getString(R.string.try_again), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The server is back: retry reaches it and goes on to login
        AppRun.pointAt(AppRun.SERVER.baseUrl());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
    }

    /**
     * Never returns null: it returns an empty string when the latest dialog is missing, not an
     * AlertDialog, not showing, or without a message view. A null latest dialog fails the
     * instanceof check. This lets waitFor predicates call equals on the result directly.
     */
    static String alertMessage() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return "";
        }
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        if (!alert.isShowing() || alert.findViewById(android.R.id.message) == null) {
            return "";
        }
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }
}
