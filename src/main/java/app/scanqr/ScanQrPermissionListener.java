/*
 * Dexter single-permission listener for the QR scan fragment. A grant resets the fragment's
 * denyCount and posts a ScanQrCameraStarter on the camera view after 500 ms, the same delayed
 * start that DelayedCameraStartAction performs. A rationale request also resets denyCount and lets
 * Dexter continue, while a denial changes nothing here.
 */
package app.scanqr;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

public final class ScanQrPermissionListener implements PermissionListener {

    public final ScanQrFragment fragment;

    public ScanQrPermissionListener(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        fragment.denyCount = 0;
        // Without a cached camera view, the grant only resets denyCount and no camera start is
        // scheduled.
        final ScanQrCameraView cameraView = (ScanQrCameraView) fragment.findViewCached(R.id.cameraView);
        if (cameraView != null) {
            cameraView.postDelayed(new ScanQrCameraStarter(fragment), 500L);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        fragment.denyCount = 0;
        // A null token is skipped, so continuePermissionRequest is called only when Dexter
        // supplies one.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

}
