/*
 * Submits NFilterKeypadView through its static submitWith with DONEFOCUS, so the enter key and
 * other callers of submitWith end in one place.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadViewEnterClickListener implements View.OnClickListener {
   public final NFilterKeypadView owner;

   public KeypadViewEnterClickListener(NFilterKeypadView keypadView) {
      this.owner = keypadView;
   }

   public void onClick(View view) {
      // Every click submits the keypad with one fixed code.
      NFilterKeypadView.submitWith(this.owner, NFilter.DONEFOCUS);
   }
}
