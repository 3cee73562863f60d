/*
 * When run, makes the owner's keypad container visible, so showing the keypad can be posted to run
 * later.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ShowViewRunnable implements Runnable {
   public final NFilterKeypad owner;

   public ShowViewRunnable(NFilterKeypad keypad) {
      this.owner = keypad;
   }

   public void run() {
      NFilterKeypad.getKeypadContainer(this.owner).setVisibility(View.VISIBLE);
   }
}
