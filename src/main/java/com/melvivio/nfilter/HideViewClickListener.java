/*
 * On click, sets the owner's keypad layout to GONE, so it takes no space in the layout, then
 * notifies the owner with CLOSEFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener {
   public final NFilterKeypadView2 owner;

   public HideViewClickListener(NFilterKeypadView2 keypadView) {
      this.owner = keypadView;
   }

   public void onClick(View view) {
      NFilterKeypadView2.getKeypadLayout(this.owner).setVisibility(View.GONE);
      NFilterKeypadView2.notifyFocus(this.owner, NFilter.CLOSEFOCUS);
   }
}
