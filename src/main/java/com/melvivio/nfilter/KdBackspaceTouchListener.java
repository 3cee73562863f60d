/*
 * Drops any queued message 0 from the panel's handler when a touch on the backspace key ends with
 * ACTION_UP.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Cancels the panel's pending repeat-delete message when the finger lifts.
 */
public class KdBackspaceTouchListener implements View.OnTouchListener {
    public final KdPanel panel;

    public KdBackspaceTouchListener(KdPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.panel.handler.removeMessages(0);
        }
        // Returning false leaves the touch unconsumed, so the key's click and long-click handling
        // still run.
        return false;
    }
}
