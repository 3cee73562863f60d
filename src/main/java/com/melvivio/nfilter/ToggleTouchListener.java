/*
 * Touch handler that passes events to the keypad view's gesture detector unless the settings'
 * input type is 2 or no detector exists. It always returns true, so the event counts as consumed
 * either way.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class ToggleTouchListener implements View.OnTouchListener {
    public final SecureKeypadView2 keypadView;

    public ToggleTouchListener(SecureKeypadView2 keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.keypadView.settings.getInputType() != 2 && SecureKeypadView2.getGestureDetector(this.keypadView) != null) {
            SecureKeypadView2.getGestureDetector(this.keypadView).onTouchEvent(event);
        }

        return true;
    }
}
