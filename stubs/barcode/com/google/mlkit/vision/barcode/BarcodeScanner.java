// Stand-in for ML Kit's BarcodeScanner: decodes QR codes from the frame's luminance with ZXing and
// answers through a real Play Services Task.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.List;

public final class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (image.width < 32 || image.height < 32) {
            return Tasks.forException(new IllegalArgumentException("InputImage width and height should be at least 32!"));
        }
        if ((options.formats & Barcode.FORMAT_QR_CODE) == 0) {
            return Tasks.forResult(Collections.emptyList());
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.bytes, image.width, image.height, 0, 0, image.width, image.height, false);
            // Only QR codes are decoded here, and at most one per image, while ML Kit reads many
            // formats and can return several codes from one image.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText())));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
