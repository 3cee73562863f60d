package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelClickListener2
    implements View.OnClickListener
{
    public final KdPanel panel;

    public KeypadPanelClickListener2(KdPanel paramKeypadPanel)
    {
        this.panel = paramKeypadPanel;
    }

    public void onClick(View paramView)
    {
        this.panel.onDelete();
    }
}
