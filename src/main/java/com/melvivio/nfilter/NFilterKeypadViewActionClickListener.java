/*
 * Click listener that submits the keypad view with NFilter.PREFOCUS on every click, ignoring which
 * view was clicked.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadViewActionClickListener
    implements View.OnClickListener
{
    public final NFilterKeypadView keypad;

    public NFilterKeypadViewActionClickListener(NFilterKeypadView keypadView)
    {
        this.keypad = keypadView;
    }

    public void onClick(View view)
    {
        NFilterKeypadView.submitWith(this.keypad, NFilter.PREFOCUS);
    }
}
