/*
 * Handles a finished barcode scan on the main thread: the first non-empty result stops the camera
 * and schedules ResultDispatchTask on the camera view's FrameLayout.
 */
package app.scan;

import android.widget.FrameLayout;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;


import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import io.fotoapparat.Fotoapparat;

public final class BarcodesSuccessListener<TResult> implements OnSuccessListener<List<Barcode>> {
    public final ScanQrCameraView cameraView;

    public BarcodesSuccessListener(ScanQrCameraView scanQrCameraView) {
        this.cameraView = scanQrCameraView;
    }

    @Override
    public void onSuccess(List<Barcode> list) {
        // isEnabled acts as a one-shot latch: it is set on the first non-empty list, and while it
        // stays true every later result is a no-op, so the camera is stopped and a dispatch
        // scheduled only once.
        if (!list.isEmpty() && !this.cameraView.isEnabled) {
            ScanQrCameraView scanQrCameraView = this.cameraView;
            scanQrCameraView.isEnabled = true;
            Fotoapparat scanner = scanQrCameraView.scanner;
            if (scanner != null) {
                scanner.stop();
            }
            FrameLayout frameLayout = this.cameraView.cameraView;
            if (frameLayout != null) {
                // The result is passed on 500 ms later through the layout's message queue; with no
                // layout, nothing is dispatched.
                frameLayout.postDelayed(new ResultDispatchTask(this, list), 500L);
            }
        }
    }
}
