package app.scan;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import java.util.List;
import java.util.NoSuchElementException;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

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
        // isReady lets only the first dispatched result reach scanListener. It is set even when no
        // listener exists.
        if (!cameraView.isReady) {
            cameraView.isReady = true;
            l_2<? super String, k_2> scanListener = cameraView.scanListener;
            if (scanListener != null) {
                List<e.d.d.b.a.a> barcodes = this.barcodes;
                j_2.d(barcodes, "barcodes");
                j_2.e(barcodes, "$this$first");
                // BarcodesSuccessListener posts only non-empty lists, but an empty one would throw
                // here.
                if (barcodes.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // Only the first barcode's value is passed on; any others in the same frame are
                // dropped.
                e.d.d.b.a.a barcode = barcodes.get(0);
                j_2.d(barcode, "barcodes.first()");
                String str = barcode.a.c();
                j_2.c(str);
                scanListener.e(str);
            }
        }
    }
}
