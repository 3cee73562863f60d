/*
 * Hands NEXTFOCUS to SecureKeypadView's notifyListenersOf on every click, whatever view raised it.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewNextFocusClickListener implements View.OnClickListener {

    public final SecureKeypadView owner;

    public SecureKeypadViewNextFocusClickListener(SecureKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SecureKeypadView.notifyListenersOf(this.owner, NFilter.NEXTFOCUS);
    }
}
