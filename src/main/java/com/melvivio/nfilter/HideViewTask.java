/*
 * Runnable that hides the keypad's anchor view with GONE, so the view also stops taking up layout
 * space.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideViewTask implements Runnable {
    public final NFilterBaseView keypad;

    public HideViewTask(NFilterBaseView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        this.keypad.settings.getAnchorView().setVisibility(View.GONE);
    }
}
