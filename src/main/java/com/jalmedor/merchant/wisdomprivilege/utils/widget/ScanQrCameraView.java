/*
 * Frame layout that inflates a camera preview and wires it to a Fotoapparat instance, whose
 * preview frames go to a BarcodeFrameAnalyzer built with this view. The constructor does all the
 * wiring through setup. Callers store a result callback with setOnScanQrCameraViewListener and
 * stop the camera with stopScanning.
 */
package com.jalmedor.merchant.wisdomprivilege.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.scan.BarcodeFrameAnalyzer;


import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrCameraView extends FrameLayout {
   public static final int INITIAL_VALUE = 0;
   public boolean isEnabled;
   public boolean isReady;
   public CameraView cameraView;
   public Fotoapparat scanner;
   public Function1<? super String, Unit> scanListener;

   private final void setup(AttributeSet attributeSet) {
      inflate(this.getContext(), R.layout.widget_scan_qr_camera_view, this);
      this.cameraView = (CameraView)this.findViewById(R.id.cvCamera);
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      CameraView camera = this.cameraView;
      Intrinsics.checkNotNull(camera);

      // The analyzer is given this view and receives every preview frame.
      BarcodeFrameAnalyzer analyzer = new BarcodeFrameAnalyzer(this);
      // Focus falls back in order: continuous picture focus, then autofocus, then fixed focus,
      // taking the first mode the device supports.
      CameraConfiguration configuration = CameraConfiguration.builder()
              .focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()))
              .frameProcessor(analyzer::invoke)
              .build();
      // The back lens is used, and the preview is center-cropped to fill the view.
      this.scanner = new Fotoapparat(context, camera, null, LensPositionSelectorsKt.back(), ScaleType.CenterCrop, configuration);
   }

   public ScanQrCameraView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");

      // setup runs after the superclass constructor because it inflates into this layout and reads
      // getContext.
      this.setup(attrs);
   }

   public final void setOnScanQrCameraViewListener(Function1<? super String, Unit> listener) {

      Intrinsics.checkNotNullParameter(listener, "listener");
      this.scanListener = listener;
   }

   public final void stopScanning() {
      Fotoapparat camera = this.scanner;
      // scanner is a public mutable field, so the null check guards the stop call.
      if (camera != null) {
         camera.stop();
      }

   }

}
