/*
 * Runs SecureKeypadView2's onDelete once per click; the view holds all input state and decides
 * what is removed.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadView2BackspaceClickListener
    implements View.OnClickListener
{
    public final SecureKeypadView2 keypadView;

    public SecureKeypadView2BackspaceClickListener(SecureKeypadView2 keypadView)
    {
        this.keypadView = keypadView;
    }

    public void onClick(View view)
    {
        this.keypadView.onDelete();
    }
}
