package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadActionClickListener
    implements View.OnClickListener
{
    public final NFilterKeypad keypad;

    public NFilterKeypadActionClickListener(NFilterKeypad paramNFilterKeypad)
    {
        this.keypad = paramNFilterKeypad;
    }

    public void onClick(View paramView)
    {
        NFilterKeypad.notifyListenersOf(this.keypad, -5743565934200411539L);
    }
}
