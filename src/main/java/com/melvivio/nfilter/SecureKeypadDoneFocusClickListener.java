/*
 * Reports DONEFOCUS through callNotifyListeners, the path the next- and previous-field buttons
 * share with NEXTFOCUS and PREFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadDoneFocusClickListener implements View.OnClickListener {
   public final SecureKeypad owner;

   public SecureKeypadDoneFocusClickListener(SecureKeypad keypad) {
      this.owner = keypad;
   }

   public void onClick(View view) {
      // Every click reports the DONEFOCUS code to the keypad's listeners.
      SecureKeypad.callNotifyListeners(this.owner, NFilter.DONEFOCUS);
   }
}
