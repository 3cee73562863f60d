/*
 * Sets the keypad's top layout so its top edge sits at the status bar height, then makes it
 * visible.
 */
package com.melvivio.nfilter;

import android.view.View;

public class TopShowRunnable implements Runnable {
    public final NFilterKeypad keypad;

    public TopShowRunnable(NFilterKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        NFilterKeypad.getTopLayout(keypad).setTop(NFilterKeypad.getStatusBarHeight(keypad));
        NFilterKeypad.getTopLayout(keypad).setVisibility(View.VISIBLE);
    }
}
