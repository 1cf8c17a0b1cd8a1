/*
 * Checks start-up behaviour: the splash with the rooted-device alert, back presses and activity
 * results after the activity is recreated, and FLAG_SECURE being set only while paused. The first
 * two tests start through AppRun. The last one builds its own controller with
 * Robolectric.buildActivity.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ForgotPasswordFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login.LoginFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    @Test
    public void startShowsSplashAndTheRootedDeviceAlert() {
        MainActivity activity = AppRun.launch();
        // The splash is checked right after launch, before any idle.
        assertTrue(AppRun.current(activity) instanceof SplashScreenFragment);
        // su is on PATH here, so the device check fires and nothing else runs
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rooted_text), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Accepting the alert finishes the activity.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndResultsReachTheCurrentScreenAfterTheActivityIsRecreated() {
        MainActivity first = SignInTest.atLogin();
        first.findViewById(R.id.tvForgotPass).performClick();
        AppRun.waitFor(() -> AppRun.current(first) instanceof ForgotPasswordFragment);
        // recreate replaces the activity, so the rest of the test uses AppRun.controller.get() and
        // not first.
        AppRun.controller.recreate();
        AppRun.idle();
        MainActivity activity = AppRun.controller.get();
        // A screen started for a result comes back cancelled, with no intent
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        activity.startActivityForResult(settings, 1);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // After the result is delivered, back must still reach the recreated
        // ForgotPasswordFragment and return to login.
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
    }

    @Test
    public void screenIsSecureOnlyWhilePaused() {
        // setup() takes the activity through resume. pause must set FLAG_SECURE and resume must
        // clear it, which is checked as one bit of the window flags.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        controller.resume();
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
