/*
 * Application subclass whose onCreate only runs the platform setup and a non-null check on itself.
 */
package com.jalmedor.merchant.wisdomprivilege;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class MainApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();

      Intrinsics.checkNotNullParameter(this, "mainApplication");
   }
}
