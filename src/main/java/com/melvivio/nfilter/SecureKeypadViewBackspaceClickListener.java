/*
 * Calls SecureKeypadView's backspace once per click, with the clicked view ignored.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewBackspaceClickListener implements View.OnClickListener {
    public final SecureKeypadView owner;

    public SecureKeypadViewBackspaceClickListener(SecureKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.backspace();
    }
}
