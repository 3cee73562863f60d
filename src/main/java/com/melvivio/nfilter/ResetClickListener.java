/*
 * Asks the panel for a new key order and applies it with the flag true, the same order-then-apply
 * pair SecureKeypadViewShuffleClickListener uses.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Re-shuffle key of the number panel: lays the keys out in a new order and clears the input.
 */
public class ResetClickListener implements View.OnClickListener {
    public final NFilterKeypadView2 owner;

    public ResetClickListener(NFilterKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView2.applyOrder(this.owner, NFilterKeypadView2.createKeyOrder(this.owner), true);
    }
}
