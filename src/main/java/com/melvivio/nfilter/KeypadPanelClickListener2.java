/*
 * Click listener that forwards every click, whatever view was clicked, to the panel's onDelete.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelClickListener2
    implements View.OnClickListener
{
    public final KdPanel panel;

    public KeypadPanelClickListener2(KdPanel panel)
    {
        this.panel = panel;
    }

    public void onClick(View view)
    {
        this.panel.onDelete();
    }
}
