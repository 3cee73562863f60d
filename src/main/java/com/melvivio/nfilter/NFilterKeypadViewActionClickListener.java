package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadViewActionClickListener
    implements View.OnClickListener
{
    public final NFilterKeypadView keypad;

    public NFilterKeypadViewActionClickListener(NFilterKeypadView paramNFilterKeypadView)
    {
        this.keypad = paramNFilterKeypadView;
    }

    public void onClick(View paramView)
    {
        NFilterKeypadView.submitWith(this.keypad, 7265331176354107495L);
    }
}
