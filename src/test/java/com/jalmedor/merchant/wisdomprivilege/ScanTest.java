/*
 * Drives the QR scanner screens under Robolectric and follows the fragments that appear: the
 * coupon detail, the confirmation, the alert or the settings offer. A coupon code reaches the app
 * in one of two ways. It can be drawn as a QR picture whose temp-file path is put in the
 * camera.picture system property before the scanner opens, or it can be typed on the enter-code
 * screen. The helpers build on each other: atScanner starts from MainPageTest.atMainPage, and
 * atEnterCode goes through atScanner(true). The property is global to the JVM, so noPicture clears
 * it after every test.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.confirm.CodeUseConfirmationFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    // A picture of a QR code, shown to the camera stand-in
    static void showToCamera(String code) throws Exception {
        // The 240 by 240 size is given both to the encoder and to the image, and the loops read
        // matrix.get for every pixel up to 240, so the sizes must stay equal.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Set modules become black and unset ones white, which gives a plain two-colour
                // picture.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // Each call makes a new temp file, so a second call in one test points the property at a
        // new picture and leaves the first file alone.
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        // The tests count on the path held here at scan time being what gets scanned; the
        // back-navigation test swaps it before pressing back.
        System.setProperty("camera.picture", file.getPath());
    }

    @After
    public void noPicture() {
        // Clearing the property keeps one test's picture from reaching the next test's scanner.
        System.clearProperty("camera.picture");
        AppRun.settle();
    }

    /**
     * With cameraAllowed false the permission stays ungranted, and the settings-offer test relies
     * on that. When it is granted, that happens before the clQR click opens the scanner.
     */
    static MainActivity atScanner(boolean cameraAllowed) {
        MainActivity activity = MainPageTest.atMainPage();
        if (cameraAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        activity.findViewById(R.id.clQR).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
        return activity;
    }

    // "Cannot scan" once the camera runs
    static MainActivity atEnterCode() {
        MainActivity activity = atScanner(true);
        // Waiting on canProceed first means the cannot-scan click lands on a scanner whose camera
        // is already running.
        AppRun.waitFor(() -> ((ScanQrFragment) AppRun.current(activity)).canProceed);
        activity.findViewById(R.id.tvCannotScan).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof EnterCouponCodeFragment);
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the top-left corner drawable was made from, which is how the tests
     * tell the red error corner from the white normal one.
     */
    static int corner(MainActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imvTopLeft)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scannedCouponIsVerifiedUsedAndConfirmed() throws Exception {
        showToCamera("COFFEE01");
        MainActivity activity = atScanner(true);
        // Being on the detail fragment is not enough; the wait also needs clContent visible before
        // its texts are read.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrCouponDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        assertTrue(text(activity, R.id.tvDescDetail1).contains("Free coffee"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnScanQr).getVisibility());
        activity.findViewById(R.id.btnScanQr).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof CodeUseConfirmationFragment);
        // For COFFEE01 the confirmation shows the coupon title, the scanned code unchanged, and a
        // reference that starts with REF.
        assertEquals("Free Coffee", text(activity, R.id.tvMessage));
        assertEquals("COFFEE01", text(activity, R.id.tvCode));
        assertTrue(text(activity, R.id.tvRef).startsWith("REF"));
        // OK on the confirmation goes back to the main page, not to the scanner.
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof MainPageFragment);
    }

    @Test
    public void scannerBackFromCouponDetailScansTheNextCoupon() throws Exception {
        showToCamera("COFFEE01");
        MainActivity activity = atScanner(true);
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrCouponDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        // The next picture is set while the detail is still showing, so the scanner that back
        // reopens reads CAKE0001 instead of COFFEE01 again.
        showToCamera("CAKE0001");
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
        // Two waits in a row: back must first land on the scanner, and then the scanner must move
        // on to a new detail by itself.
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrCouponDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        assertTrue(text(activity, R.id.tvDescDetail1).contains("Half price"));
    }

    @Test
    public void unknownCodeTurnsCornersRedAndRestartsTheCamera() throws Exception {
        showToCamera("NOPE0000");
        MainActivity activity = atScanner(true);
        // An unknown code gives the server's message in an alert, and by then the corner drawable
        // has switched to its red form.
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals("No coupon has this code"));
        assertEquals(R.drawable.combined_left_top_red, corner(activity));
        // The picture is removed before OK, so the restarted scanner has nothing to read. It stays
        // on the scanner with white corners instead of reading NOPE0000 and raising the alert
        // again.
        System.clearProperty("camera.picture");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> corner(activity) == R.drawable.combined_left_top_white);
        assertTrue(((ScanQrFragment) AppRun.current(activity)).canProceed);
    }

    @Test
    public void everyThirdRefusalOffersTheAppSettings() {
        // The camera permission is never granted here. The test expects the settings offer after
        // the refusal on opening plus two pause/resume cycles, three refusals in all.
        MainActivity activity = atScanner(false);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = AppRun.controller;
        controller.pause().resume();
        AppRun.idle();
        controller.pause().resume();
        AppRun.idle();
        // The newest dialog is taken to be the settings offer, and its positive button starts the
        // app settings screen.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // Earlier started activities may sit ahead in the queue, so the loop drains it until it
        // finds the app-details settings intent. If there is none, settings ends up null and the
        // assertion below throws a NullPointerException.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        // The settings intent names this app through a package: URI.
        assertEquals("package:com.jalmedor.merchant.wisdomprivilege", settings.getData().toString());
    }

    @Test
    public void typedCodeIsStrippedCheckedAndVerified() {
        MainActivity activity = atEnterCode();
        EditText code = activity.findViewById(R.id.edtCouponCode);
        // Nothing typed: refused
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.idle();
        assertEquals("• " + activity.getString(R.string.please_input_coupon), text(activity, R.id.tvAlert));
        // Symbols do not get into the field
        code.setText("AB#1");
        AppRun.idle();
        assertEquals("", code.getText().toString());
        code.setText("CAKE 0001");
        AppRun.idle();
        assertEquals("CAKE0001", code.getText().toString());
        // clDelete shows once the field holds text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clDelete).getVisibility());
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrCouponDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        // Back from a detail reached by typing returns to the enter-code screen, not the scanner.
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof EnterCouponCodeFragment);
    }

    @Test
    public void typedCodeRefusalsAndClear() {
        MainActivity activity = atEnterCode();
        EditText code = activity.findViewById(R.id.edtCouponCode);
        // ZZZZ9999 gets through the field filter but matches no coupon, so the refusal comes as an
        // alert dialog and not as the inline tvAlert line.
        code.setText("ZZZZ9999");
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> InitialDataTest.alertMessage().equals("No coupon has this code"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the alert is dismissed, clDelete empties the field and Cancel leads back to the
        // scanner.
        activity.findViewById(R.id.clDelete).performClick();
        AppRun.idle();
        assertEquals("", code.getText().toString());
        activity.findViewById(R.id.btnCancel).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrFragment);
    }

    @Test
    public void usedCouponShowsAsUsedWithoutConfirm() {
        MainActivity activity = atEnterCode();
        ((EditText) activity.findViewById(R.id.edtCouponCode)).setText("COFFEE03");
        activity.findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(() -> AppRun.current(activity) instanceof ScanQrCouponDetailFragment
                && activity.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.btnScanQr).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvUsed).getVisibility());
    }
}
