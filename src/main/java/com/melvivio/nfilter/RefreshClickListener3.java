package com.melvivio.nfilter;

import android.view.View;

public class RefreshClickListener3 implements View.OnClickListener {
   public final SecureKeypad owner;

   public RefreshClickListener3(SecureKeypad keypad) {
      this.owner = keypad;
   }

   public void onClick(View view) {
      // Closes the key preview first, then redraws the page and sends REPLACE_CLICK, in that order.
      SecureKeypad.closePopups(this.owner);
      SecureKeypad.applyMode(this.owner, -339311549335331991L, true);
      SecureKeypad.callNotifyListeners(this.owner, NFilter.REPLACE_CLICK);
   }
}
