package app.scan;

import android.os.SystemClock;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;

import e.d.a.b.i.j.b7;
import e.d.a.b.i.j.g7;
import e.d.a.b.i.k.h5;
import e.d.a.b.i.k.k5;
import e.d.a.b.i.k.l5;
import e.d.a.b.i.k.o3;
import e.d.a.b.i.k.p5;
import e.d.a.b.i.k.q5;
import e.d.a.b.i.k.r3;
import e.d.a.b.i.k.s3;
import e.d.a.b.i.k.t3;
import e.d.a.b.i.k.x3;
import e.d.a.b.i.k.y3;
import e.d.a.b.n.j0;
import e.d.d.a.d.h;
import e.d.d.b.a.c.i;

import g.a.a.g_2;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.w.f;

import n.o.b.l_2;
import n.o.c.j_2;
import n.o.c.k_2;

/**
 * Runs barcode detection on one camera frame. Every outcome ends in cameraView's scanListener or
 * in the success listener.
 */
public final class BarcodeFrameAnalyzer extends k_2 implements l_2<g.a.q.a, n.k_2> {
    public final ScanQrCameraView cameraView;

    public BarcodeFrameAnalyzer(ScanQrCameraView scanQrCameraView) {
        super(1);
        this.cameraView = scanQrCameraView;
    }

    @Override
    public Object e(Object o) {
        g.a.q.a frame = (g.a.q.a) o;
        j_2.e(frame, "frame");
        ScanQrCameraView cameraView = this.cameraView;
        byte[] image = frame.b;
        if (image == null) {
            // No frame data: report an empty result
            l_2 scanListener = cameraView.scanListener;
            if (scanListener != null) {
                scanListener.e("");
            }
        } else {
            g_2 size = frame.a_4;
            int width = size.e_4;
            int height = size.f;
            long startTime = SystemClock.elapsedRealtime();
            // wrap shares the frame's array instead of copying it, so the buffer reads the frame
            // bytes directly.
            ByteBuffer buffer = ByteBuffer.wrap(image);
            // Format 17 is the NV21 layout that is also recorded in the log details below.
            e.d.d.b.b.a inputImage = new e.d.d.b.b.a(buffer, width, height, 0, 17);
            int length = image.length;
            l5 logger;
            // Synchronized on the class so that frames arriving together create only one shared
            // instance.
            synchronized (q5.class) {
                if (q5.a == null) {
                    q5.a = new p5();
                }
                logger = (l5) q5.a.b("vision-common");
            }
            // Construction time covers only the buffer wrap and the image creation, in
            // milliseconds.
            long constructionTime = SystemClock.elapsedRealtime() - startTime;
            x3 event = x3.INPUT_IMAGE_CONSTRUCTION;
            long now = SystemClock.elapsedRealtime();
            // Log the input image construction at most once every 30 seconds
            if (logger.g.get(event) == null || now - logger.g.get(event).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                logger.g.put(event, now);
                r3 imageDetails = new r3();
                imageDetails.c = o3.NV21;
                imageDetails.b = s3.BYTEARRAY;
                imageDetails.d = length;
                imageDetails.f = height;
                imageDetails.e = width;
                imageDetails.a = constructionTime;
                imageDetails.g = 0;
                t3 imageInfo = new t3(imageDetails);
                y3 logEvent = new y3();
                logEvent.c = imageInfo;
                h5 logRecord = new h5(logEvent);
                Object lock = e.d.d.a.d.g_2.b;
                k5 logTask = new k5(logger, logRecord, event);
                e.d.d.a.d.g_2.a().a.post(logTask);
            }
            j_2.d(inputImage, "InputImage.fromByteArray\u2026AGE_FORMAT_NV21\n        )");
            e.d.d.b.a.b options = new e.d.d.b.a.b(256, null);
            j_2.d(options, "BarcodeScannerOptions.Bu\u2026ODE)\n            .build()");
            f.i(options, "You must provide a valid BarcodeScannerOptions.");
            e.d.d.b.a.c.f registrar = h.c().a(e.d.d.b.a.c.f.class);
            i scannerDelegate = (i) registrar.a.b(options);
            e.d.d.a.d.d executorSelector = registrar.b;
            Executor customExecutor = options.b;
            // An executor set on the options takes precedence; otherwise one comes from the
            // registrar's selector.
            Executor executor = customExecutor == null ? executorSelector.a.get() : customExecutor;
            b7 libraryLogger = g7.a("play-services-mlkit-barcode-scanning");
            MobileVisionBase scanner = new BarcodeScannerImpl(options, scannerDelegate, executor, libraryLogger);
            j_2.d(scanner, "BarcodeScanning.getClient(options)");
            e.d.a.b.n.j_2 task;
            synchronized (scanner) {
                f.i(inputImage, "InputImage can not be null");
                e.d.d.a.a exception;
                // The closed check comes first. A closed scanner, or an image under 32 pixels wide
                // or high, yields a failed task rather than an exception, so the failure listener
                // handles it.
                if (scanner.e_4.get()) {
                    exception = new e.d.d.a.a("This detector is already closed!", 14);
                    task = e.d.a.b.e.q.d.g(exception);
                } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                    task = scanner.f_2.a(scanner.h, new e.d.d.b.b.b.h(scanner, inputImage), scanner.g.a);
                } else {
                    exception = new e.d.d.a.a("InputImage width and height should be at least 32!", 3);
                    task = e.d.a.b.e.q.d.g(exception);
                }
            }
            BarcodesSuccessListener successListener = new BarcodesSuccessListener<>(cameraView);
            j0 taskImpl = (j0) task;
            Executor mainExecutor = e.d.a.b.n.l_2.a;
            // Success and failure listeners share one executor, and only one of them fires for
            // this task.
            taskImpl.d(mainExecutor, successListener);
            taskImpl.c(mainExecutor, new ScanFailureListener(cameraView));
        }
        return n.k_2.a;
    }
}
