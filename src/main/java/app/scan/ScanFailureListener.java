package app.scan;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import e.d.a.b.n.f;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

public final class ScanFailureListener implements f {
    public final ScanQrCameraView cameraView;

    public ScanFailureListener(ScanQrCameraView scanQrCameraView) {
        this.cameraView = scanQrCameraView;
    }

    /**
     * Any detection failure, including a closed scanner or an undersized image, reaches
     * scanListener as an empty string.
     */
    @Override
    public final void c(Exception exc) {
        j_2.e(exc, "it");
        l_2<? super String, k_2> scanListener = this.cameraView.scanListener;
        if (scanListener != null) {
            scanListener.e("");
        }
    }
}
