/*
 * A click listener that calls SecureKeypad.selectMode on its owner with a fixed long value, but
 * only when the settings' input type is neither 1 nor 2.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadClickListener implements View.OnClickListener {
    public final SecureKeypad owner;

    public SecureKeypadClickListener(SecureKeypad owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // For input types 1 and 2 the click does nothing.
        if (this.owner.settings.getInputType() != 2 && this.owner.settings.getInputType() != 1) {
            SecureKeypad.selectMode(this.owner, 854218771530054135L);
        }
    }
}
