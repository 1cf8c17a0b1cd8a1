package app.feature;

import android.content.Context;

import app.base.ConnectionErrorHelper;

/**
 * Feature module that only forwards its context to ConnectionErrorHelper.
 */
public final class HistoryModule extends ConnectionErrorHelper {
  public HistoryModule(Context context) {
      super(context);
  }
}
