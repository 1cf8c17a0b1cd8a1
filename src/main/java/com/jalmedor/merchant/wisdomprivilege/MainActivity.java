/*
 * Hosts the single activity layout and passes two system events to whoever sets its public fields.
 * Back presses go only to backPressedListener. Activity results go to activityResultListener after
 * the framework has handled them. The window's secure flag is set on pause and cleared on resume,
 * so it is on only while the activity is paused.
 */
package com.jalmedor.merchant.wisdomprivilege;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
   public MainActivity.BackPressedListener backPressedListener;
   public MainActivity.ActivityResultListener activityResultListener;

   @Override
   public void onResume() {
      Window window = this.getWindow();
      // 8192 is WindowManager.LayoutParams.FLAG_SECURE; clearing it on resume undoes the flag
      // onPause set, so the visible screen can be captured again.
      window.clearFlags(8192);
      super.onResume();
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is never called, so with no listener set a back press does nothing.
      if (this.backPressedListener != null) {
         MainActivity.BackPressedListener listener = this.backPressedListener;
         Intrinsics.checkNotNull(listener);
         listener.handleBackPressed();
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_main);
   }

   @Override
   public void onPause() {
      // FLAG_SECURE while paused keeps the screen out of the recent-apps preview
      Window window = this.getWindow();
      window.addFlags(8192);
      super.onPause();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (this.activityResultListener != null) {
         if (this.activityResultListener != null) {
            this.activityResultListener.handleActivityResult(requestCode, resultCode, data);
            return;
         }
      }

   }

   public interface ActivityResultListener {
      void handleActivityResult(int requestCode, int resultCode, Intent data);
   }

   public interface BackPressedListener {
      void handleBackPressed();
   }
}
