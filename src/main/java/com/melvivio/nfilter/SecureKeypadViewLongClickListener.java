/*
 * Long-click listener that removes any queued message 0 from the keypad view's handler before
 * sending a new one, so repeated long clicks leave one queued instead of several. Returning true
 * consumes the event, so a normal click does not also fire.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewLongClickListener
    implements View.OnLongClickListener
{
    public final SecureKeypadView keypadView;

    public SecureKeypadViewLongClickListener(SecureKeypadView keypadView)
    {
        this.keypadView = keypadView;
    }

    public boolean onLongClick(View view)
    {
        this.keypadView.handler.removeMessages(0);
        this.keypadView.handler.sendEmptyMessage(0);
        return true;
    }
}
