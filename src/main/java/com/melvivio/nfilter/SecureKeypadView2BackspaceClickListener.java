package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadView2BackspaceClickListener
    implements View.OnClickListener
{
    public final SecureKeypadView2 keypadView;

    public SecureKeypadView2BackspaceClickListener(SecureKeypadView2 paramSecureKeypadView2)
    {
        this.keypadView = paramSecureKeypadView2;
    }

    public void onClick(View paramView)
    {
        this.keypadView.onDelete();
    }
}
