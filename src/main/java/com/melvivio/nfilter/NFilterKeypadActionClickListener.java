/*
 * Click listener that, for any clicked view, notifies the keypad's listeners with
 * NFilter.DONEFOCUS through NFilterKeypad's static helper.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadActionClickListener
    implements View.OnClickListener
{
    public final NFilterKeypad keypad;

    public NFilterKeypadActionClickListener(NFilterKeypad keypad)
    {
        this.keypad = keypad;
    }

    public void onClick(View view)
    {
        NFilterKeypad.notifyListenersOf(this.keypad, NFilter.DONEFOCUS);
    }
}
