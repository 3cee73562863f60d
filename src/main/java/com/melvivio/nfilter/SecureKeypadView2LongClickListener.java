/*
 * Clears, then posts message 0 to the keypad view's handler on a long press, so the handler's work
 * for message 0 starts at once.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * A long press queues exactly one message 0 at once.
 */
public class SecureKeypadView2LongClickListener implements View.OnLongClickListener {
    public final SecureKeypadView2 keypadView;

    public SecureKeypadView2LongClickListener(SecureKeypadView2 keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onLongClick(View view) {
        // Any pending message 0 is removed first, so repeated long presses never stack copies.
        this.keypadView.handler.removeMessages(0);
        // sendEmptyMessage posts with no delay; the message runs on the handler's thread after
        // this method returns.
        this.keypadView.handler.sendEmptyMessage(0);
        // Returns true, which consumes the event so no click follows.
        return true;
    }
}
