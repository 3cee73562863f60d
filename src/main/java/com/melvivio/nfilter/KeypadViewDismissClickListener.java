/*
 * A click listener that submits the owning NFilterKeypadView with NFilter.DONEFOCUS; the confirm
 * listener differs only by passing NEXTFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadViewDismissClickListener implements View.OnClickListener {
    public final NFilterKeypadView owner;

    public KeypadViewDismissClickListener(NFilterKeypadView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        NFilterKeypadView.submitWith(this.owner, NFilter.DONEFOCUS);
    }
}
