package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadClickListener2
    implements View.OnClickListener
{
    public final SecureKeypad keypad;

    public SecureKeypadClickListener2(SecureKeypad paramSecureKeypad)
    {
        this.keypad = paramSecureKeypad;
    }

    public void onClick(View paramView)
    {
        SecureKeypad.closePopups(this.keypad);
        this.keypad.onBackKey();
    }
}
