package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class KeyPressTouchListener implements View.OnTouchListener {
   public final NFilterKeypad owner;
   public final int[] keyLocation;

   public KeyPressTouchListener(NFilterKeypad keypad, int[] keyLocation) {
      this.owner = keypad;
      this.keyLocation = keyLocation;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Down marks another key, picked at random, as pressed. Up clears the same stored index, so a touch
         // must begin with a down on this listener.
         NFilterKeypad.setSelectedIndex(this.owner, this.owner.randomExcluding(10, (Integer)view.getTag()));
         this.owner.buttons[NFilterKeypad.getSelectedIndex(this.owner)].setPressed(true);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.owner.buttons[NFilterKeypad.getSelectedIndex(this.owner)].setPressed(false);
         // The key is handled on release, after its pressed state is cleared. Returning false
         // leaves the touch unconsumed.
         NFilterKeypad.handleKeyPressOf(this.owner, view, this.keyLocation);
      }

      return false;
   }
}
