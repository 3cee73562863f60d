/*
 * Click listener that calls SecureKeypadView2.switchModeOf on its owner with a fixed long value.
 * It does this only when the settings' input type is neither 1 nor 2, and ignores the click
 * otherwise.
 */
package com.melvivio.nfilter;

import android.view.View;

public class StateGuardClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public StateGuardClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.settings.getInputType() != 2 && owner.settings.getInputType() != 1) {
            SecureKeypadView2.switchModeOf(owner, 854218771530054135L);
        }
    }
}
