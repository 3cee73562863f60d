package com.melvivio.nfilter;

import android.view.View;

/**
 * Closes the help layout and notifies listeners.
 */
public class HelpDismissClickListener implements View.OnClickListener {
    public final SecureKeypadView keypadView;

    public HelpDismissClickListener(SecureKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View view) {
        // The layout is hidden before listeners are notified.
        SecureKeypadView.getKeypadLayout(this.keypadView).setVisibility(View.GONE);
        SecureKeypadView.notifyListenersOf(this.keypadView, 203009789166367937L);
    }
}
