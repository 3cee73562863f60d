/*
 * Touch listener that posts a HideKeyboardTask2 for the touched view at the front of the owner's
 * handler queue, so it runs before messages already waiting.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchPostListener2 implements View.OnTouchListener {
    public final SecureInputView owner;

    public TouchPostListener2(SecureInputView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.handler.postAtFrontOfQueue(new HideKeyboardTask2(this, v));
        // Returning false leaves the event unconsumed, so the view still processes the touch.
        return false;
    }
}
