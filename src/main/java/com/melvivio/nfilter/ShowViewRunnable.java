package com.melvivio.nfilter;

public class ShowViewRunnable implements Runnable {
   public final NFilterKeypad owner;

   public ShowViewRunnable(NFilterKeypad keypad) {
      this.owner = keypad;
   }

   public void run() {
      // 0 is View.VISIBLE, so the keypad container is shown when this runs.
      NFilterKeypad.getKeypadContainer(this.owner).setVisibility(0);
   }
}
