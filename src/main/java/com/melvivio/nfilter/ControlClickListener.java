/*
 * Forwards every click to the owning panel's onDelete without reading the clicked view, so all
 * delete logic stays in NFilterKeypadView2.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Delete key of the number panel: removes the last entered key.
 */
public class ControlClickListener implements View.OnClickListener {
    public final NFilterKeypadView2 owner;

    public ControlClickListener(NFilterKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onDelete();
    }
}
