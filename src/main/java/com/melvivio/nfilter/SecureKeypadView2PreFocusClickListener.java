/*
 * Routes through dispatchKeyOf, the same static entry the done and next-field buttons use, so the
 * view tells them apart by code alone.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * SecureKeypadView2's first title button: it dispatches the previous-field focus code.
 */
public class SecureKeypadView2PreFocusClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public SecureKeypadView2PreFocusClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SecureKeypadView2.dispatchKeyOf(owner, NFilter.PREFOCUS);
    }
}
