/*
 * Switches the toggle key's mode through SecureKeypadView2 with the same code on both a confirmed
 * single tap and a double tap; the kind of tap decides only whether the shift-lock flag is set.
 */
package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The double-tap listener of SecureKeypadView2's toggle key (the twin of DoubleTapListener): a tap switches the
 * mode once, a double tap switches it and keeps it (pending flag).
 */
public class DoubleTapHandler2 implements GestureDetector.OnDoubleTapListener {
   public final SecureKeypadView2 owner;

   public DoubleTapHandler2(SecureKeypadView2 keypadView) {
      this.owner = keypadView;
   }

   public boolean onDoubleTap(MotionEvent event) {
      SecureKeypadView2.switchModeOf(this.owner, 854218771530054135L);
      SecureKeypadView2.setShiftLocked(this.owner, true);
      // Returning true tells the detector the double tap was handled.
      return true;
   }

   public boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }

   /**
    * GestureDetector calls this only once it is sure no second tap follows, so a double tap never
    * also runs this path.
    */
   public boolean onSingleTapConfirmed(MotionEvent event) {
      SecureKeypadView2.switchModeOf(this.owner, 854218771530054135L);
      SecureKeypadView2.setShiftLocked(this.owner, false);
      return false;
   }
}
