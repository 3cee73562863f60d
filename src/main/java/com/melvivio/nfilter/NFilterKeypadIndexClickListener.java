/*
 * Click listener that passes the clicked view and a fixed index array, stored as given by the
 * constructor, to NFilterKeypad.handleKeyPressOf on every click.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NFilterKeypadIndexClickListener
    implements View.OnClickListener
{
    public final NFilterKeypad keypad;
    public final int[] indices;

    public NFilterKeypadIndexClickListener(NFilterKeypad keypad, int[] indices)
    {
        this.keypad = keypad;
        this.indices = indices;
    }

    public void onClick(View view)
    {
        NFilterKeypad.handleKeyPressOf(this.keypad, view, this.indices);
    }
}
