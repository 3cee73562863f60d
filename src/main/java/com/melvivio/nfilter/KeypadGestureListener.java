/*
 * Claims every ACTION_DOWN by returning true from onDown, which GestureDetector needs before it
 * reports later taps; the keypad argument is not kept.
 */
package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The gesture listener of a keypad's toggle key: it only takes the touch down, so that the keypad's
 * double-tap listener gets the taps.
 */
public class KeypadGestureListener extends GestureDetector.SimpleOnGestureListener {
    public KeypadGestureListener(NFilterBaseView keypad) {
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }
}
