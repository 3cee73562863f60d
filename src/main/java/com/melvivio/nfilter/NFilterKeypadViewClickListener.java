package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadViewClickListener
    implements View.OnClickListener
{
    public final NFilterKeypadView keypad;

    public NFilterKeypadViewClickListener(NFilterKeypadView paramNFilterKeypadView)
    {
        this.keypad = paramNFilterKeypadView;
    }

    public void onClick(View paramView)
    {
        NFilterKeypadView localKeypad = this.keypad;
        NFilterKeypadView.refreshKeys(localKeypad, NFilterKeypadView.getKeyOrder(localKeypad));
        NFilterKeypadView.submitWith(this.keypad, NFilter.REPLACE_CLICK);
    }
}
