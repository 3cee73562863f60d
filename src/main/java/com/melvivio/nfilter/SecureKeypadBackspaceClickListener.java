/*
 * Closes the SecureKeypad's popups first and only then calls its onBackKey, every time the
 * backspace key is clicked.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadBackspaceClickListener
    implements View.OnClickListener
{
    public final SecureKeypad keypad;

    public SecureKeypadBackspaceClickListener(SecureKeypad keypad)
    {
        this.keypad = keypad;
    }

    public void onClick(View view)
    {
        SecureKeypad.closePopups(this.keypad);
        this.keypad.onBackKey();
    }
}
