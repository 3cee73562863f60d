package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
   public final SecureKeypad owner;

   public DoubleTapListener(SecureKeypad keypad) {
      this.owner = keypad;
   }

   /**
    * Double tap and confirmed single tap send the same notification and differ only in the toggle
    * state, true versus false.
    */
   public boolean onDoubleTap(MotionEvent event) {
      SecureKeypad.notifyListeners(this.owner, 854218771530054135L);
      SecureKeypad.setToggleState(this.owner, true);
      return true;
   }

   public boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }

   public boolean onSingleTapConfirmed(MotionEvent event) {
      SecureKeypad.notifyListeners(this.owner, 854218771530054135L);
      SecureKeypad.setToggleState(this.owner, false);
      // Returns false, so the single tap is not reported as consumed.
      return false;
   }
}
