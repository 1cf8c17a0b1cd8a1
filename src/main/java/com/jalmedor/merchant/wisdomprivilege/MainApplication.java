package com.jalmedor.merchant.wisdomprivilege;

import android.app.Application;

import n.o.c.j_2;

public final class MainApplication extends Application {
   /**
    * onCreate adds a single call with this instance after the base initialisation.
    */
   @Override
   public void onCreate() {
      super.onCreate();

      j_2.e(this, "mainApplication");
   }
}
