package app.feature;

import android.content.Context;

import app.base.ConnectionErrorHelper;

/**
 * Feature module that only forwards its context to ConnectionErrorHelper.
 */
public final class PrivilegeModule extends ConnectionErrorHelper {
  public PrivilegeModule(Context context) {
      super(context);
  }
}
