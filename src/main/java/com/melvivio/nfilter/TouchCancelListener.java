package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchCancelListener implements View.OnTouchListener {
    public final SecureKeypadView2 keypadView;

    public TouchCancelListener(SecureKeypadView2 keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger drops pending message 0. Returning
        // false lets the view still handle the touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            keypadView.handler.removeMessages(0);
        }
        return false;
    }
}
