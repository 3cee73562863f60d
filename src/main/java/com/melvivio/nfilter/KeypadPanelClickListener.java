/*
 * A click listener that forwards NFilter.DONEFOCUS to its KdPanel through KdPanel.forwardInput on
 * every click; the clicked view is ignored.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelClickListener implements View.OnClickListener {
    public final KdPanel owner;

    public KeypadPanelClickListener(KdPanel owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        KdPanel.forwardInput(this.owner, NFilter.DONEFOCUS);
    }
}
