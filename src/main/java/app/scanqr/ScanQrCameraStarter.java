/*
 * Runnable that restarts camera scanning on the QR screen. It calls ScanQrFragment.setCornerColors
 * with true, clears the camera view's isEnabled and isReady flags, stops and restarts its
 * Fotoapparat scanner, and finally sets the fragment's canProceed flag.
 */
package app.scanqr;

import io.fotoapparat.Fotoapparat;

import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import app.scan.FrameCallback;



public final class ScanQrCameraStarter implements Runnable {

    public final ScanQrFragment fragment;

    public ScanQrCameraStarter(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ScanQrFragment.setCornerColors(fragment, true);

        final ScanQrCameraView cameraView = (ScanQrCameraView) fragment.findViewCached(R.id.cameraView);
        if (cameraView != null) {
            cameraView.isEnabled = false;
            cameraView.isReady = false;

            // The scanner is stopped, then started again, so frames flow afresh.
            final Fotoapparat scanner = cameraView.scanner;
            if (scanner != null) {
                scanner.stop();
                scanner.start();
            }
        }
        // canProceed becomes true even when the camera view or the scanner is missing.
        fragment.canProceed = true;
    }

}
