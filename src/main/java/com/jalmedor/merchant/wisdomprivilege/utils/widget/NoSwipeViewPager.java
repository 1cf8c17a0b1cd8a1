package com.jalmedor.merchant.wisdomprivilege.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import l.z.a.b;

import n.o.c.j_2;

/**
 * Both touch handlers return false, so touches are never intercepted from children and never
 * consumed. Swiping therefore cannot change the page.
 */
public final class NoSwipeViewPager extends b {
   @Override
   public boolean onTouchEvent(MotionEvent motionEvent) {
      j_2.e(motionEvent, "event");
      return false;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      j_2.e(motionEvent, "event");
      return false;
   }

   public NoSwipeViewPager(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      j_2.e(context, "context");
      j_2.e(attributeSet, "attrs");
   }
}
