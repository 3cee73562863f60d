/*
 * A click listener for an NFilterKeypadView that submits with NFilter.NEXTFOCUS, where the dismiss
 * listener submits with DONEFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadViewConfirmClickListener implements View.OnClickListener {
    public final NFilterKeypadView owner;

    public KeypadViewConfirmClickListener(NFilterKeypadView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        NFilterKeypadView.submitWith(this.owner, NFilter.NEXTFOCUS);
    }
}
