/*
 * Delivers the first scanned barcode's raw value to the camera view's scanListener;
 * BarcodesSuccessListener runs it after its delay.
 */
package app.scan;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatchTask implements Runnable {
    public final List barcodes;
    public final BarcodesSuccessListener listener;

    public ResultDispatchTask(BarcodesSuccessListener barcodesSuccessListener, List list) {
        this.listener = barcodesSuccessListener;
        this.barcodes = list;
    }

    @Override
    public final void run() {
        ScanQrCameraView cameraView = this.listener.cameraView;
        // isReady is a second one-shot latch, set before the listener check, so a value is
        // delivered only once while it stays true, even if no listener is present.
        if (!cameraView.isReady) {
            cameraView.isReady = true;
            Function1<? super String, Unit> scanListener = cameraView.scanListener;
            if (scanListener != null) {
                List<Barcode> barcodes = this.barcodes;
                Intrinsics.checkNotNullExpressionValue(barcodes, "barcodes");
                // BarcodesSuccessListener posts only non-empty lists, so this throw is not reached
                // from it; an empty list from any other caller would throw NoSuchElementException.
                if (barcodes.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                Barcode barcode = barcodes.get(0);
                Intrinsics.checkNotNullExpressionValue(barcode, "barcodes.first()");
                String str = barcode.getRawValue();
                // A barcode with a null raw value makes this check throw rather than pass null on.
                Intrinsics.checkNotNull(str);
                scanListener.invoke(str);
            }
        }
    }
}
