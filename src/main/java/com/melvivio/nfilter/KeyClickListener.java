/*
 * Passes the clicked view and the shared key order to SecureKeypadView's key handler, which maps
 * the view to a key.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * A key of the number keypad entered on click (the keypad's click mode; KeyTouchListener3 is its touch mode).
 */
public class KeyClickListener implements View.OnClickListener {
    public final SecureKeypadView keypadView;
    public final int[] keyOrder;

    public KeyClickListener(SecureKeypadView keypadView, int[] keyOrder) {
        this.keypadView = keypadView;
        // The array is stored by reference, not copied, so in-place changes to it are seen here.
        this.keyOrder = keyOrder;
    }

    @Override
    public void onClick(View view) {
        SecureKeypadView.onKeyPressedOf(this.keypadView, view, this.keyOrder);
    }
}
