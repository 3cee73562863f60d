/*
 * Click listener that rebuilds the keypad view's keys from its current key order and only then
 * submits with NFilter.REPLACE_CLICK, so the submission sees the refreshed keys.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadViewClickListener
    implements View.OnClickListener
{
    public final NFilterKeypadView keypad;

    public NFilterKeypadViewClickListener(NFilterKeypadView keypadView)
    {
        this.keypad = keypadView;
    }

    public void onClick(View view)
    {
        NFilterKeypadView keypadView = this.keypad;
        NFilterKeypadView.refreshKeys(keypadView, NFilterKeypadView.getKeyOrder(keypadView));
        NFilterKeypadView.submitWith(this.keypad, NFilter.REPLACE_CLICK);
    }
}
