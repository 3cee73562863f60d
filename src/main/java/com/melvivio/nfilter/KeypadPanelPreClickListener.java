/*
 * Sends PREFOCUS through KdPanel.forwardInput on every click, the path the done button takes with
 * DONEFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Forwards one fixed input code to the panel.
 */
public class KeypadPanelPreClickListener implements View.OnClickListener {
    public final KdPanel panel;

    public KeypadPanelPreClickListener(KdPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        KdPanel.forwardInput(this.panel, NFilter.PREFOCUS);
    }
}
