// Stand-in for Fotoapparat (a camera is a device, not to be had here). While started, it hands the
// picture named by the system property "camera.picture" to the frame processor as NV21 frames,
// every 200 ms; with no picture set, no frames come.
package io.fotoapparat;

import android.content.Context;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.jvm.functions.Function1;

public final class Fotoapparat {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camera");
        thread.setDaemon(true);
        return thread;
    });
    private final CameraConfiguration configuration;
    private ScheduledFuture<?> frames;

    /**
     * Only the configuration is kept; the views, lens selector and scale type are ignored, while
     * Fotoapparat uses them to choose and show the camera.
     */
    public Fotoapparat(Context context, CameraView view, FocusView focusView,
                       Function1<Iterable<? extends LensPosition>, LensPosition> lensPosition,
                       ScaleType scaleType, CameraConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized void start() {
        String picture = System.getProperty("camera.picture", "");
        if (frames != null || picture.isEmpty() || configuration.frameProcessor == null) {
            return;
        }
        Frame frame = toFrame(new File(picture));
        // The same frame object is handed over again every 200 ms, unlike Fotoapparat, which
        // delivers each new preview frame.
        frames = EXECUTOR.scheduleWithFixedDelay(() -> configuration.frameProcessor.process(frame), 0, 200, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (frames != null) {
            frames.cancel(false);
            frames = null;
        }
    }

    // NV21: a full-size luma plane, then interleaved V and U at half size
    private static Frame toFrame(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            int width = image.getWidth() & ~1;
            int height = image.getHeight() & ~1;
            byte[] nv21 = new byte[width * height * 3 / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = image.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    nv21[y * width + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if (y % 2 == 0 && x % 2 == 0) {
                        int uv = width * height + (y / 2) * width + x;
                        nv21[uv] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                        nv21[uv + 1] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    }
                }
            }
            return new Frame(new Resolution(width, height), nv21, 0);
        } catch (Exception e) {
            throw new IllegalArgumentException("camera.picture is not a readable picture: " + file, e);
        }
    }
}
