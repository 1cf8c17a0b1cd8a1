package app.scan;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import n.o.b.l_2;
import n.o.c.k_2;

public final class FrameCallback extends k_2 implements l_2<g.a.a.k.a, n.k_2> {
    public final ScanQrCameraView cameraView;

    public FrameCallback(ScanQrCameraView scanQrCameraView) {
        super(1);
        this.cameraView = scanQrCameraView;
    }

    /**
     * Ignores both the frame value and cameraView; returning is the only effect.
     */
    @Override
    public Object e(Object o) {
        g.a.a.k.a value = (g.a.a.k.a) o;
        return n.k_2.a;
    }
}
