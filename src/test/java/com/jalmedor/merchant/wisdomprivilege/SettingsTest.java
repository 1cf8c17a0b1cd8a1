/*
 * Covers the settings screen: logout, the two-step password change and the profile shown after
 * coming back. The password change first checks the current password and then takes a new one
 * twice. atSettings waits until the profile name has loaded, not only until SettingFragment is
 * current. atConfirm and enterNew build on it to reach and fill the confirm step. The password
 * tests depend on the server accepting Secret123 as the current password, and the success test
 * ends by logging in with the new one.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.SettingFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.changepassword.ChangePasswordConfirmFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.changepassword.ChangePasswordVerifyFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ResetPasswordSuccessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.LogoutDialogFragment;
import app.feature.session.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    static MainActivity atSettings() {
        MainActivity activity = MainPageTest.atMainPage();
        activity.findViewById(R.id.btnSetting).performClick();
        // Waiting on the name as well means the profile has arrived before any test clicks
        // something.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof SettingFragment
                && "Somchai Staff".equals(text(activity, R.id.tvName)));
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The password passed in must be accepted on the verify step, otherwise the wait for
     * ChangePasswordConfirmFragment is never met.
     */
    static MainActivity atConfirm(String currentPassword) {
        MainActivity activity = atSettings();
        activity.findViewById(R.id.btnChangePassword).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ChangePasswordVerifyFragment);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(currentPassword);
        activity.findViewById(R.id.btnContinue).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ChangePasswordConfirmFragment);
        return activity;
    }

    static void enterNew(MainActivity activity, String password, String repeat) {
        // Each field hands its text on when it loses focus
        activity.findViewById(R.id.edtPassword).requestFocus();
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.edtPasswordCon).requestFocus();
        ((EditText) activity.findViewById(R.id.edtPasswordCon)).setText(repeat);
        activity.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndRestarts() {
        MainActivity activity = atSettings();
        SettingFragment settings = (SettingFragment) AppRun.current(activity);
        activity.findViewById(R.id.btnLogout).performClick();
        AppRun.idle();
        // The logout question is a DialogFragment in the settings fragment's child manager, found
        // by its TAG. Its own btnLogout is clicked, not the one on the settings screen.
        DialogFragment ask = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag(LogoutDialogFragment.Companion.getTAG());
        ask.requireView().findViewById(R.id.btnLogout).performClick();
        // Logging out finishes the activity, leaves the stored session empty and starts
        // MainActivity again.
        AppRun.waitFor(activity::isFinishing);
        assertEquals("", SessionStore.getInstance(activity).preferences.getString(SessionStore.sessionKey, ""));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void settingsShowTheProfileAfterComingBackFromChangePassword() {
        MainActivity activity = atSettings();
        activity.findViewById(R.id.btnChangePassword).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ChangePasswordVerifyFragment);
        // Back from the verify step returns to settings, and the wait on the name checks that the
        // profile is shown again afterwards.
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof SettingFragment);
        AppRun.waitFor(() -> "Somchai Staff".equals(text(activity, R.id.tvName)));
        assertEquals("Wisdom Cafe Siam", text(activity, R.id.tvShop));
    }

    @Test
    public void verifyChecksFormatTogglesMaskingAndRefusals() {
        MainActivity activity = atSettings();
        activity.findViewById(R.id.btnChangePassword).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ChangePasswordVerifyFragment);
        EditText password = activity.findViewById(R.id.edtPassword);
        // Aaaaaa123 is refused on the device with the bullet-prefixed invalid_password line, after
        // only an idle.
        password.setText("Aaaaaa123");
        activity.findViewById(R.id.btnContinue).performClick();
        AppRun.idle();
        assertEquals("• " + activity.getString(R.string.invalid_password), text(activity, R.id.tvAlert));
        // clShowPass toggles: the first click removes the transformation, null meaning plain text,
        // and the second puts the password mask back.
        activity.findViewById(R.id.clShowPass).performClick();
        AppRun.idle();
        assertNull(password.getTransformationMethod());
        activity.findViewById(R.id.clShowPass).performClick();
        AppRun.idle();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Wrong1234 gets past the format check, so the refusal is the server's message, shown
        // without the bullet the local checks add.
        password.setText("Wrong1234");
        activity.findViewById(R.id.btnContinue).performClick();
        AppRun.waitFor(() -> text(activity, R.id.tvAlert).equals("The current password is incorrect"));
    }

    @Test
    public void newPasswordIsConfirmedAndTheSuccessScreenReturnsToMainPage() throws Exception {
        MainActivity activity = atConfirm("Secret123");
        enterNew(activity, "Better456", "Better456");
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ResetPasswordSuccessFragment);
        assertEquals(activity.getString(R.string.change_password_success), text(activity, R.id.tvMessage));
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
        // The flow ends with a login through AppRun.login using the new password.
        AppRun.login("staff@shop.example", "Better456");
    }

    @Test
    public void confirmShowsMismatchAndMarksBothFieldsOnTheSamePassword() {
        MainActivity activity = atConfirm("Secret123");
        // Different repeats are reported after only an idle, with no wait for an answer.
        enterNew(activity, "Better456", "Better457");
        AppRun.idle();
        assertTrue(text(activity, R.id.tvAlertPassword).contains(activity.getString(R.string.password_not_match)));
        // Reusing the current password as both entries passes the match check. The server then
        // refuses it, and both field borders turn red.
        enterNew(activity, "Secret123", "Secret123");
        AppRun.waitFor(() -> text(activity, R.id.tvAlertPassword).contains("The new password must differ from the current one"));
        assertEquals(R.drawable.layout_border_red, shadowOf(activity.findViewById(R.id.clPassword).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.layout_border_red, shadowOf(activity.findViewById(R.id.clPasswordCon).getBackground()).getCreatedFromResId());
        // Back is the screen's back handler, not a resume hook
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ChangePasswordVerifyFragment);
    }
}
