/*
 * Click listener with an empty handler; setting it makes a view clickable while taps have no
 * effect.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public final SecureKeypad keypad;

    public NoOpClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
    }
}
