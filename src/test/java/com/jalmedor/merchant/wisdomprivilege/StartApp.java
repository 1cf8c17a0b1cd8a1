/*
 * A runner rather than a check: it launches the app, draws the window and any dialog on show into
 * target/start.png, then prints every visible non-empty text. The dialog is drawn over the window
 * and centred by moving the canvas by half the size difference. The screen is 360dp at xhdpi, so
 * 720 pixels wide, and a 600-pixel dialog therefore moves 60 pixels right.
 */
package com.jalmedor.merchant.wisdomprivilege;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app, writes a screenshot and prints the texts shown.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no privilege.baseUrl property, AppRun.SERVER.baseUrl() is called before launch and
        // its value is discarded.
        if (System.getProperty("privilege.baseUrl") == null) {
            AppRun.SERVER.baseUrl();
        }
        MainActivity activity = AppRun.launch();
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        File png = new File("target/start.png");
        // The bitmap takes the decor view's size. The NATIVE graphics mode is what makes drawing
        // to the Canvas give real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(screen);
        // Dialog texts are printed after the window's, in the same order as they were drawn.
        if (dialog != null && dialog.isShowing()) {
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // A TextView is printed only if it is shown and non-empty, and ViewGroup children are
        // visited depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("Shown: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
