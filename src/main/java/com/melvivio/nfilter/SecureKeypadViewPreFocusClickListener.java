/*
 * Shares notifyListenersOf with the next, done and close buttons, which pass their own codes; this
 * one passes PREFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewPreFocusClickListener implements View.OnClickListener {
   public final SecureKeypadView owner;

   public SecureKeypadViewPreFocusClickListener(SecureKeypadView keypadView) {
      this.owner = keypadView;
   }

   public void onClick(View view) {
      // Every click notifies the view's listeners with the PREFOCUS code.
      SecureKeypadView.notifyListenersOf(this.owner, NFilter.PREFOCUS);
   }
}
