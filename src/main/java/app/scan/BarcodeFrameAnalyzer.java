package app.scan;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;

import kotlin.Unit;

import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;





import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs barcode detection on one camera frame. Every outcome ends in cameraView's scanListener or
 * in the success listener.
 */
public final class BarcodeFrameAnalyzer extends Lambda<Unit> implements Function1<Frame, Unit> {
    public final ScanQrCameraView cameraView;

    public BarcodeFrameAnalyzer(ScanQrCameraView scanQrCameraView) {
        super(1);
        this.cameraView = scanQrCameraView;
    }

    @Override
    public Unit invoke(Frame frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        ScanQrCameraView cameraView = this.cameraView;
        byte[] image = frame.getImage();
        if (image == null) {
            // No frame data: report an empty result
            Function1 scanListener = cameraView.scanListener;
            if (scanListener != null) {
                scanListener.invoke("");
            }
        } else {
            Resolution size = frame.getSize();
            // The frame's bytes are in the NV21 layout
            InputImage inputImage = InputImage.fromByteArray(image, size.width, size.height, 0, InputImage.IMAGE_FORMAT_NV21);
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
            BarcodeScanner scanner = BarcodeScanning.getClient(options);
            // An image under 32 pixels wide or high yields a failed task rather than an
            // exception, so the failure listener handles it. Only one of the two listeners fires.
            scanner.process(inputImage)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BarcodesSuccessListener<>(cameraView))
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, new ScanFailureListener(cameraView));
        }
        return Unit.INSTANCE;
    }
}
