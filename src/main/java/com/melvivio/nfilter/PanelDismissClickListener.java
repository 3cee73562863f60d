/*
 * Click handler that first hides the SecureKeypad's container with GONE and then notifies its
 * listeners with CLOSEFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class PanelDismissClickListener implements View.OnClickListener {
    public final SecureKeypad keypad;

    public PanelDismissClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        SecureKeypad.getKeypadContainer(this.keypad).setVisibility(View.GONE);
        SecureKeypad.callNotifyListeners(this.keypad, NFilter.CLOSEFOCUS);
    }
}
