/*
 * Kotlin no-argument lambda that, when invoked, schedules a ScanQrCameraStarter to run on the
 * camera view 500 ms later. The fragment is reached through the callback object's fragment field,
 * and nothing is scheduled when the cached camera view is absent.
 */
package app.scanqr;

import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedCameraStartAction extends Lambda<Unit> implements Function0<Unit> {

    public final ScanQrFragment.CameraResumeCallback fragmentRef;

    public DelayedCameraStartAction(ScanQrFragment.CameraResumeCallback fragmentRef) {
        super(0);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Unit invoke() {
        final ScanQrFragment fragment = fragmentRef.fragment;
        final ScanQrCameraView cameraView = (ScanQrCameraView) fragment.findViewCached(R.id.cameraView);
        if (cameraView != null) {
            cameraView.postDelayed(new ScanQrCameraStarter(fragment), 500L);
        }
        // Yields Unit whether or not a start was posted.
        return Unit.INSTANCE;
    }

}
