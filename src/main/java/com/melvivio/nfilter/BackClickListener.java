/*
 * Hides the keypad container, then reports CLOSEFOCUS to the keypad's listeners through
 * NFilterKeypad's static helpers.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Cancel button of the PIN pad: hides the pad and sends the close focus, as HideClickListener does for the serial pad.
 */
public class BackClickListener implements View.OnClickListener {
    public final NFilterKeypad keypad;

    public BackClickListener(NFilterKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        // Hiding comes first, so any listener that checks the container during CLOSEFOCUS already
        // finds it GONE.
        NFilterKeypad.getKeypadContainer(this.keypad).setVisibility(View.GONE);
        NFilterKeypad.notifyListenersOf(this.keypad, NFilter.CLOSEFOCUS);
    }
}
