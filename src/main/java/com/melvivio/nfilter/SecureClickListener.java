package com.melvivio.nfilter;

import android.view.View;

public class SecureClickListener implements View.OnClickListener {
   public final SecureKeypad owner;

   public SecureClickListener(SecureKeypad keypad) {
      this.owner = keypad;
   }

   public void onClick(View view) {
      // Every click sends the same fixed mode event to the keypad.
      SecureKeypad.callNotifyListeners(this.owner, -5743565934200411539L);
   }
}
