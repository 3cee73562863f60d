package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadBackspaceClickListener
    implements View.OnClickListener
{
    public final SecureKeypad keypad;

    public SecureKeypadBackspaceClickListener(SecureKeypad paramSecureKeypad)
    {
        this.keypad = paramSecureKeypad;
    }

    public void onClick(View paramView)
    {
        SecureKeypad.closePopups(this.keypad);
        this.keypad.onBackKey();
    }
}
