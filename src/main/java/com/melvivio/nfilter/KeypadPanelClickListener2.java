package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelClickListener2
    implements View.OnClickListener
{
    public final KeypadPanel panel;

    public KeypadPanelClickListener2(KeypadPanel paramKeypadPanel)
    {
        this.panel = paramKeypadPanel;
    }

    public void onClick(View paramView)
    {
        this.panel.handleClick();
    }
}
