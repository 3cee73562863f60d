/*
 * Passes PREFOCUS to the panel's notifyFocus on every click; the clicked view is never read, so
 * one instance could serve several buttons.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * First title button of the number panel: sends the previous-field focus.
 */
public class DeleteClickListener2 implements View.OnClickListener {
    public final NFilterKeypadView2 owner;

    public DeleteClickListener2(NFilterKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView2.notifyFocus(this.owner, NFilter.PREFOCUS);
    }
}
