package com.melvivio.nfilter;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
   public final KeypadPanel owner;

   public OwnerClickListener(KeypadPanel panel) {
      this.owner = panel;
   }

   public void onClick(View view) {
      // Every click is forwarded to the owning panel with one fixed code.
      KeypadPanel.dispatchClick(this.owner, 660169175562888022L);
   }
}
