/*
 * Reports a failed ML Kit scan by passing an empty string to the camera view's scanListener, the
 * same value BarcodeFrameAnalyzer sends for a frame with no image; neither latch flag is touched.
 */
package app.scan;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanFailureListener implements OnFailureListener {
    public final ScanQrCameraView cameraView;

    public ScanFailureListener(ScanQrCameraView scanQrCameraView) {
        this.cameraView = scanQrCameraView;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        Function1<? super String, Unit> scanListener = this.cameraView.scanListener;
        if (scanListener != null) {
            scanListener.invoke("");
        }
    }
}
