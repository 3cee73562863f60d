/*
 * A long-click listener that re-queues message 0 on the owning panel's handler.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelLongClickListener implements View.OnLongClickListener {
    public final KdPanel owner;

    public KeypadPanelLongClickListener(KdPanel owner) {
        this.owner = owner;
    }

    public boolean onLongClick(View v) {
        // Removing first drops any pending message 0, so repeated long presses never stack
        // duplicates; returning true consumes the long click.
        this.owner.handler.removeMessages(0);
        this.owner.handler.sendEmptyMessage(0);
        return true;
    }
}
