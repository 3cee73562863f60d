package com.melvivio.nfilter;

import android.view.View;

public class LongClickListener implements View.OnLongClickListener {
    public final SecureKeypad keypad;

    public LongClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onLongClick(View v) {
        // Closes the key preview first, then clears any queued message 0 before sending one, so exactly one is
        // pending. Returning true stops a click from following.
        SecureKeypad.closePopups(keypad);
        keypad.handler.removeMessages(0);
        keypad.handler.sendEmptyMessage(0);
        return true;
    }
}
