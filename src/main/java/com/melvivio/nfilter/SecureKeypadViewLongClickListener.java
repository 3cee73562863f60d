package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewLongClickListener
    implements View.OnLongClickListener
{
    public final SecureKeypadView keypadView;

    public SecureKeypadViewLongClickListener(SecureKeypadView paramSecureKeypadView)
    {
        this.keypadView = paramSecureKeypadView;
    }

    public boolean onLongClick(View paramView)
    {
        this.keypadView.handler.removeMessages(0);
        this.keypadView.handler.sendEmptyMessage(0);
        return true;
    }
}
