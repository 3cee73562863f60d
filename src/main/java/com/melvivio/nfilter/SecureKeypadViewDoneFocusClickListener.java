/*
 * Reports DONEFOCUS through notifyListenersOf, the call the previous, next and close buttons share
 * with PREFOCUS, NEXTFOCUS and CLOSEFOCUS.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewDoneFocusClickListener implements View.OnClickListener {
    public final SecureKeypadView keypadView;

    public SecureKeypadViewDoneFocusClickListener(SecureKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the DONEFOCUS code; the clicked view is ignored.
        SecureKeypadView.notifyListenersOf(keypadView, NFilter.DONEFOCUS);
    }
}
