/*
 * Dispatches NEXTFOCUS through SecureKeypadView2's dispatchKeyOf on every click, whatever view was
 * clicked.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadView2NextFocusClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public SecureKeypadView2NextFocusClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SecureKeypadView2.dispatchKeyOf(owner, NFilter.NEXTFOCUS);
    }
}
