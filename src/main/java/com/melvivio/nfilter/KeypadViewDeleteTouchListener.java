/*
 * Removes message 0 from NFilterKeypadView's handler when a touch on its delete key ends, as
 * KdBackspaceTouchListener does for KdPanel.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Cancels the pending repeat message when the finger lifts.
 */
public class KeypadViewDeleteTouchListener implements View.OnTouchListener {
    public final NFilterKeypadView keypadView;

    public KeypadViewDeleteTouchListener(NFilterKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP is checked, so a gesture that ends in ACTION_CANCEL leaves any queued
        // message in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.keypadView.handler.removeMessages(0);
        }

        // Returns false so other touch and click handling still runs.
        return false;
    }
}
