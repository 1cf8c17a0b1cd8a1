package app.scanqr;

import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import app.scan.FrameCallback;

import g.a.f;
import g.a.g_2;
import g.a.o.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Restarts scanning on the camera view, then lets the fragment proceed.
 */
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
            // Both flags are cleared before any scanner work is queued, so the view begins this
            // run neither enabled nor ready.
            cameraView.enabled = false;
            cameraView.ready = false;

            final g_2 scanner = cameraView.scanner;
            // Two tasks go to the same scanner executor in order. The first is built from the
            // scanner. The second is built from c_3, and only its Future is watched.
            if (scanner != null) {
                scanner.f.b();
                final g.a.j.a executor = scanner.e_4;
                final f task = new f(scanner);
                executor.a(new g.a.j.a.a_2<>(false, task));
            }

            final Future result;
            final g_2 scanner_ = cameraView.scanner;
            if (scanner_ != null) {
                scanner_.f.b();
                final g.a.j.a executor_ = scanner_.e_4;
                final g_2 scanner__ = scanner_;
                final g.a.o.f frameProvider = scanner__.c_3;
                final g.a.d task_ = new g.a.d(frameProvider);

                result = executor_.a(new g.a.j.a.a_2<>(true, task_));


                final g.a.p.b logger = scanner_.f;
                final ExecutorService executorService = h.b;
                final g.a.b.c pendingResult = new g.a.b.c<>(result, logger, executorService);

                // FrameCallback gets the camera view and runs once the wrapped Future is handled
                // on the wrapper's executor.
                final FrameCallback callback = new FrameCallback(cameraView);
                pendingResult.c.execute(new g.a.b.a(pendingResult, callback));
            }
        }

        // Set even when the camera view is missing, so the fragment may proceed either way.
        fragment.canProceed = true;
    }

}
