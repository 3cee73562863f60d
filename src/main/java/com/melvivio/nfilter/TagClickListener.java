/*
 * Feeds a synthetic ACTION_UP at (0,0) to a new KeyTouchListener2 built with -1, so a click reuses
 * the touch path's release handling.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * SecureKeypadView2's tagged key: a click enters the key its tag names, as a key release on it does.
 */
public class TagClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public TagClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MotionEvent release = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0);
        new KeyTouchListener2(owner, -1).onTouch(view, release);
        // recycle returns the event to the pool, so it must not be used after this line.
        release.recycle();
    }
}
