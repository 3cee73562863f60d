/*
 * Closes SecureKeypadView as BackClickListener closes NFilterKeypad: the layout goes GONE, which
 * also frees its space in the parent, then CLOSEFOCUS goes out.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Closes the keypad layout and notifies listeners with the CLOSEFOCUS code.
 */
public class SecureKeypadViewDismissClickListener implements View.OnClickListener {
    public final SecureKeypadView keypadView;

    public SecureKeypadViewDismissClickListener(SecureKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View view) {
        // The layout is hidden before listeners are notified.
        SecureKeypadView.getKeypadLayout(this.keypadView).setVisibility(View.GONE);
        SecureKeypadView.notifyListenersOf(this.keypadView, NFilter.CLOSEFOCUS);
    }
}
