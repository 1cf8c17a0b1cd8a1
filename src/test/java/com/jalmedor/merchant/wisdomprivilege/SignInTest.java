/*
 * Covers the login screen and the forgot-password flow that starts from it. atLogin launches past
 * the splash and waits for LoginFragment. type focuses a field before setting its text, so moving
 * on to the next field is what makes the previous one lose focus and be checked. logIn fills
 * email, then password, then clicks login. The server accepts Secret123 and refuses Wrong1234, and
 * AppRun.settle runs after every test.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ForgotPasswordFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ResetPasswordSuccessFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login.LoginFragment;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.LoadingDialogFragment;
import app.feature.session.SessionStore;
import app.model.AuthModel;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    static MainActivity atLogin() {
        MainActivity activity = AppRun.launchPastSplash();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
        return activity;
    }

    static void type(MainActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void logIn(MainActivity activity, String email, String password) {
        type(activity, R.id.edtEmail, email);
        type(activity, R.id.edtPassword, password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void loginStoresTheSessionAndOpensMainPage() {
        MainActivity activity = atLogin();
        logIn(activity, "staff@shop.example", "Secret123");
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
        // The field's focus handling, posted before leaving, finds the login view gone
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        String stored = SessionStore.getInstance(activity).preferences.getString(SessionStore.sessionKey, "");
        // Only non-emptiness is checked, because the stored value is not the plain session id.
        assertTrue(stored.length() > 0);
    }

    @Test
    public void refusedLoginShowsTheServerMessageInline() {
        MainActivity activity = atLogin();
        logIn(activity, "staff@shop.example", "Wrong1234");
        // Server refusals appear inline with the bullet prefix, and the screen stays on
        // LoginFragment.
        AppRun.waitFor(() -> text(activity, R.id.tvAlert).equals("• Incorrect e-mail or password"));
        assertTrue(AppRun.current(activity) instanceof LoginFragment);
    }

    @Test
    public void anAnswerBeforeTheLoadingDialogIsDrawnClosesIt() throws InterruptedException {
        MainActivity activity = atLogin();
        // The login fragment is kept before submitting so that its child fragment manager can
        // still be checked after the answer.
        Fragment login = AppRun.current(activity);
        logIn(activity, "staff@shop.example", "Wrong1234");
        // The answer waits in the queue before the dialog is shown, so it lands before a frame draws it
        Thread.sleep(1000);
        AppRun.waitFor(() -> text(activity, R.id.tvAlert).equals("• Incorrect e-mail or password"));
        AppRun.idle();
        // If no LoadingDialogFragment is left under its TAG, the early answer still dismissed the
        // dialog.
        assertNull(login.getChildFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
    }

    @Test
    public void fieldsAreCheckedWhenTheyLoseFocus() {
        MainActivity activity = atLogin();
        // Moving focus to the password field takes it from the email field, which runs the email
        // check; not-an-email gives the invalid_email line.
        type(activity, R.id.edtEmail, "not-an-email");
        activity.findViewById(R.id.edtPassword).requestFocus();
        AppRun.idle();
        assertEquals("• " + activity.getString(R.string.invalid_email), text(activity, R.id.tvAlert));
        // Submitting with an empty password adds its line
        activity.findViewById(R.id.btnLogin).performClick();
        AppRun.idle();
        // Lines are joined by a newline, each with its own bullet, in field order: email first,
        // then password.
        assertEquals("• " + activity.getString(R.string.invalid_email) + "\n• " + activity.getString(R.string.please_input_password),
                text(activity, R.id.tvAlert));
    }

    @Test
    public void eyeTogglesMaskingAndSecureScreen() {
        MainActivity activity = atLogin();
        EditText password = activity.findViewById(R.id.edtPassword);
        // Showing the password in clear also sets FLAG_SECURE on the window, and masking it again
        // clears the flag.
        activity.findViewById(R.id.clShowPass).performClick();
        AppRun.idle();
        assertNull(password.getTransformationMethod());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        activity.findViewById(R.id.clShowPass).performClick();
        AppRun.idle();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void forgotPasswordLeadsToTheSuccessScreenAndBackToLogin() {
        MainActivity activity = atLogin();
        activity.findViewById(R.id.tvForgotPass).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ForgotPasswordFragment);
        type(activity, R.id.edtEmail, "staff@shop.example");
        activity.findViewById(R.id.btnRecoveryPass).performClick();
        // The success screen shows the title_success header, the title_send_email message and the
        // entered address in tvCode.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ResetPasswordSuccessFragment);
        assertEquals(activity.getString(R.string.title_success), text(activity, R.id.tvHeader));
        assertEquals(activity.getString(R.string.title_send_email), text(activity, R.id.tvMessage));
        assertEquals("staff@shop.example", text(activity, R.id.tvCode));
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
    }

    @Test
    public void forgotPasswordRefusalsStayOnTheScreen() {
        MainActivity activity = atLogin();
        activity.findViewById(R.id.tvForgotPass).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ForgotPasswordFragment);
        // bad@ fails the local email check. A well-formed address the server does not know gets
        // the server message, shown without a bullet.
        type(activity, R.id.edtEmail, "bad@");
        activity.findViewById(R.id.btnRecoveryPass).performClick();
        AppRun.idle();
        assertEquals("• " + activity.getString(R.string.invalid_email), text(activity, R.id.tvAlert));
        type(activity, R.id.edtEmail, "nobody@shop.example");
        activity.findViewById(R.id.btnRecoveryPass).performClick();
        AppRun.waitFor(() -> text(activity, R.id.tvAlert).equals("No account has this e-mail"));
        // Back is the screen's own: it returns to login
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
    }

    @Test
    public void loginWorksAfterComingBackFromForgotPassword() {
        MainActivity activity = atLogin();
        activity.findViewById(R.id.tvForgotPass).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ForgotPasswordFragment);
        // Going to forgot password and back must leave login working.
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof LoginFragment);
        logIn(activity, "staff@shop.example", "Secret123");
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
    }

    @Test
    public void authModelSurvivesAParcel() {
        AuthModel model = new AuthModel(R.id.loginFragment, "message", "value", "button", "title");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel read from the start of what writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        assertEquals(model, AuthModel.CREATOR.createFromParcel(parcel));
    }
}
