package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
   public final SecureKeypad owner;

   public DoubleTapListener(SecureKeypad keypad) {
      this.owner = keypad;
   }

   /**
    * Double tap and confirmed single tap switch the same mode and differ only in the lock
    * state, true versus false.
    */
   public boolean onDoubleTap(MotionEvent event) {
      SecureKeypad.selectMode(this.owner, 854218771530054135L);
      SecureKeypad.setShiftLocked(this.owner, true);
      return true;
   }

   public boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }

   public boolean onSingleTapConfirmed(MotionEvent event) {
      SecureKeypad.selectMode(this.owner, 854218771530054135L);
      SecureKeypad.setShiftLocked(this.owner, false);
      // Returns false, so the single tap is not reported as consumed.
      return false;
   }
}
