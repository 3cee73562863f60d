/*
 * Routes the done button through KdPanel.forwardInput, the same path the previous-field button
 * takes with PREFOCUS, so the panel tells them apart by code alone.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelDoneClickListener implements View.OnClickListener {
   public final KdPanel owner;

   public KeypadPanelDoneClickListener(KdPanel panel) {
      this.owner = panel;
   }

   public void onClick(View view) {
      // Every click is forwarded to the owning panel with one fixed code.
      KdPanel.forwardInput(this.owner, NFilter.DONEFOCUS);
   }
}
