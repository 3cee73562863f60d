/*
 * Click handler that, whichever view is clicked, calls NFilterKeypadView.submitWith on its keypad
 * view with NEXTFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypadView;

    public ViewClickListener(NFilterKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View view) {
        NFilterKeypadView.submitWith(this.keypadView, NFilter.NEXTFOCUS);
    }
}
