/*
 * Click listener that, on any click, calls NFilterKeypadView2.notifyFocus for its owner with
 * NFilter.NEXTFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeyedClickListener implements View.OnClickListener {
    public final NFilterKeypadView2 owner;

    public KeyedClickListener(NFilterKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView2.notifyFocus(owner, NFilter.NEXTFOCUS);
    }
}
