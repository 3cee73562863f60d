/*
 * Forwards every touch on its view to a GestureDetector built around a SwipeGestureListener that
 * receives this handler. onTouch returns whatever the detector reports as consumed. Each can*
 * query here returns a constant false.
 */
package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchHandler implements View.OnTouchListener {
   private final GestureDetector detector;

   public GestureTouchHandler() {
      this.detector = new GestureDetector(new SwipeGestureListener(this));
   }

   public boolean canScroll() {
      return false;
   }

   public boolean canFling() {
      return false;
   }

   public boolean canZoom() {
      return false;
   }

   public boolean canLongPress() {
      return false;
   }

   public boolean canDoubleTap() {
      return false;
   }

   public boolean canSingleTap() {
      return false;
   }

   public boolean canDown() {
      return false;
   }

   public boolean canUp() {
      return false;
   }

   public boolean onTouch(View view, MotionEvent event) {
      return this.detector.onTouchEvent(event);
   }
}
