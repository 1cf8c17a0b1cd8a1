package com.jalmedor.merchant.wisdomprivilege.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.scan.BarcodeFrameAnalyzer;

import g.a.a.d;
import g.a.g_2;
import g.a.i.b;
import g.a.s.h;

import io.fotoapparat.view.CameraView;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

public final class ScanQrCameraView extends FrameLayout {
   public static final int INITIAL_VALUE = 0;
   public boolean isEnabled;
   public boolean isReady;
   public CameraView cameraView;
   public g_2 scanner;
   public l_2<? super String, k_2> scanListener;

   /**
    * The layout must be inflated into this view first. Only then can cvCamera be found, and the
    * scanner needs that camera view.
    */
   private final void setup(AttributeSet attributeSet) {
      inflate(this.getContext(), R.layout.widget_scan_qr_camera_view, this);
      this.cameraView = (CameraView)this.findViewById(R.id.cvCamera);
      Object companion = g_2.g_3;
      Context context = this.getContext();
      j_2.d(context, "context");
      CameraView camera = this.cameraView;
      j_2.c(camera);

      l_2[] selectors = new l_2[]{new h(d.b.e), new h(d.a.e), new h(d.e_2.e)};
      j_2.f(selectors, "functions");
      g.a.s.g_2 selectorGroup = new g.a.s.g_2(selectors);
      // The analyzer is given this view and reaches the scanner through the configuration.
      BarcodeFrameAnalyzer analyzer = new BarcodeFrameAnalyzer(this);
      g.a.k.a configuration = new g.a.k.a(null, selectorGroup, null, null, analyzer, null, null, null, null, null, 1005);
      g.a.a.h scaleType = g.a.a.h.CenterCrop;
      h defaultSelector = new h(b.a.a);
      this.scanner = new g_2(context, camera, null, defaultSelector, scaleType, configuration, null, null, null, 452);
   }

   public ScanQrCameraView(Context context, AttributeSet attrs) {
      super(context, attrs);
      j_2.e(context, "context");
      j_2.e(attrs, "attrs");

      this.setup(attrs);
   }

   /**
    * Replaces any earlier listener, since only one is kept.
    */
   public final void setOnScanQrCameraViewListener(l_2<? super String, k_2> listener) {

      j_2.e(listener, "listener");
      this.scanListener = listener;
   }

   /**
    * Does nothing when scanner is null.
    */
   public final void stopScanning() {
      g_2 camera = this.scanner;
      if (camera != null) {
         camera.a();
      }

   }

}
