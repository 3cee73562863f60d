/*
 * Reports DONEFOCUS through notifyFocus, the same call the number panel's previous-field and
 * digit-key listeners make with their own codes.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadView2DoneClickListener implements View.OnClickListener {

    public final NFilterKeypadView2 view;

    public KeypadView2DoneClickListener(NFilterKeypadView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the same fixed constant; the clicked view is ignored.
        NFilterKeypadView2.notifyFocus(this.view, NFilter.DONEFOCUS);
    }
}
