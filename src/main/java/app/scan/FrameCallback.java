/*
 * A one-argument callback that accepts any value and only returns Unit, so passing it where a
 * Function1 is required gives a no-op.
 */
package app.scan;

import kotlin.Unit;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FrameCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ScanQrCameraView cameraView;

    public FrameCallback(ScanQrCameraView scanQrCameraView) {
        super(1);
        this.cameraView = scanQrCameraView;
    }

    @Override
    public Unit invoke(Object o) {
        return Unit.INSTANCE;
    }
}
