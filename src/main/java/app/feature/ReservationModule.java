package app.feature;

import android.content.Context;

import app.base.ConnectionErrorHelper;

/**
 * Feature module that only forwards its context to ConnectionErrorHelper.
 */
public final class ReservationModule extends ConnectionErrorHelper {
  public ReservationModule(Context context) {
      super(context);
  }
}
