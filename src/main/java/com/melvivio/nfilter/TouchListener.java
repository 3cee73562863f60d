/*
 * Touch handler that, on ACTION_UP, removes pending messages with what equal to 0 from the keypad
 * view's handler; returning false lets the view's own touch handling go on.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public final NFilterKeypadView2 keypadView;

    public TouchListener(NFilterKeypadView2 keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.keypadView.handler.removeMessages(0);
        }

        return false;
    }
}
