package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadIndexClickListener
    implements View.OnClickListener
{
    public final NFilterKeypad keypad;
    public final int[] indices;

    public NFilterKeypadIndexClickListener(NFilterKeypad paramNFilterKeypad, int[] paramArrayOfInt)
    {
        this.keypad = paramNFilterKeypad;
        this.indices = paramArrayOfInt;
    }

    public void onClick(View paramView)
    {
        NFilterKeypad.handleKeyPressOf(this.keypad, paramView, this.indices);
    }
}
