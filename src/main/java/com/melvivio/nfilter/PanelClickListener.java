/*
 * Click handler that, whichever view was clicked, only calls onDelete on its NFilterKeypad.
 */
package com.melvivio.nfilter;

import android.view.View;

public class PanelClickListener implements View.OnClickListener {
    public final NFilterKeypad keypad;

    public PanelClickListener(NFilterKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        this.keypad.onDelete();
    }
}
