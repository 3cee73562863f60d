/*
 * Click handler that hides a KdPanel's root view, then passes the CLOSEFOCUS code to the panel's
 * input forwarding.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideOnClickListener implements View.OnClickListener {
    public final KdPanel panel;

    public HideOnClickListener(KdPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        KdPanel.getRootView(panel).setVisibility(View.GONE);
        KdPanel.forwardInput(panel, NFilter.CLOSEFOCUS);
    }
}
