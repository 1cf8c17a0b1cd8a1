package app.scan;

import android.widget.FrameLayout;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import e.d.a.b.n.g_2;

import java.util.List;

public final class BarcodesSuccessListener<TResult> implements g_2 {
    public final ScanQrCameraView cameraView;

    public BarcodesSuccessListener(ScanQrCameraView scanQrCameraView) {
        this.cameraView = scanQrCameraView;
    }

    @Override
    public void d(Object obj) {
        List<e.d.d.b.a.a> list = (List) obj;
        // Empty results are ignored. isEnabled lets only the first non-empty result through and
        // stays set afterwards.
        if (!list.isEmpty() && !this.cameraView.isEnabled) {
            ScanQrCameraView scanQrCameraView = this.cameraView;
            scanQrCameraView.isEnabled = true;
            g.a.g_2 scanner = scanQrCameraView.scanner;
            if (scanner != null) {
                scanner.a();
            }
            FrameLayout frameLayout = this.cameraView.cameraView;
            if (frameLayout != null) {
                // The result is handed on 500 ms later. If cameraView's frame is null, the flag
                // stays set but nothing is dispatched.
                frameLayout.postDelayed(new ResultDispatchTask(this, list), 500L);
            }
        }
    }
}
