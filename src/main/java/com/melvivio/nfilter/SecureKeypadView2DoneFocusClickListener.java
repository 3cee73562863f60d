/*
 * Dispatches DONEFOCUS through dispatchKeyOf, like the next- and previous-field buttons, which
 * differ only in the code they pass.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadView2DoneFocusClickListener implements View.OnClickListener {
   public final SecureKeypadView2 owner;

   public SecureKeypadView2DoneFocusClickListener(SecureKeypadView2 keypadView) {
      this.owner = keypadView;
   }

   public void onClick(View view) {
      // Every click dispatches the DONEFOCUS code to the keypad view.
      SecureKeypadView2.dispatchKeyOf(this.owner, NFilter.DONEFOCUS);
   }
}
