/*
 * A ViewPager that ignores all touch input, so its pages change only through setCurrentItem calls.
 */
package com.jalmedor.merchant.wisdomprivilege.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NoSwipeViewPager extends ViewPager {
   @Override
   public boolean onTouchEvent(MotionEvent motionEvent) {
      Intrinsics.checkNotNullParameter(motionEvent, "event");
      // Returning false from both touch methods means the pager neither consumes nor intercepts
      // gestures, so a swipe never turns a page.
      return false;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      Intrinsics.checkNotNullParameter(motionEvent, "event");
      return false;
   }

   public NoSwipeViewPager(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attributeSet, "attrs");
   }
}
