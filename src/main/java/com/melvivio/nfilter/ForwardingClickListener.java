/*
 * Click listener for keypad keys that hands every click, together with the clicked view and the
 * two int arrays it was built with, to the static NFilterKeypadView.pressDigit for its owner.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ForwardingClickListener implements View.OnClickListener {
    public final NFilterKeypadView owner;
    public final int[] keyOrder;
    public final int[] randomOrder;

    public ForwardingClickListener(NFilterKeypadView owner, int[] keyOrder, int[] randomOrder) {
        this.owner = owner;
        this.keyOrder = keyOrder;
        this.randomOrder = randomOrder;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.pressDigit(this.owner, v, this.keyOrder, this.randomOrder);
    }
}
