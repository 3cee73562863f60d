/*
 * On click, switches the owner to a fixed target mode. It does so when the current mode is one
 * given value, or when the input type is not 2 and the mode is not a second given value. Otherwise
 * the click does nothing.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ToggleClickListener4 implements View.OnClickListener {
   public final SecureKeypadView2 owner;

   public ToggleClickListener4(SecureKeypadView2 keypadView) {
      this.owner = keypadView;
   }

   public void onClick(View view) {
      if (SecureKeypadView2.getMode(this.owner) == -7938207085153043026L) {
         SecureKeypadView2.switchModeOf(this.owner, -8357371130264045198L);
      } else if (this.owner.settings.getInputType() != 2 && SecureKeypadView2.getMode(this.owner) != -4249568308525616876L) {
         SecureKeypadView2.switchModeOf(this.owner, -8357371130264045198L);
      }

   }
}
