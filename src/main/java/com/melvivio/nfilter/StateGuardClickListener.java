package com.melvivio.nfilter;

import android.view.View;

public class StateGuardClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public StateGuardClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.keypad.getMode() != 2 && owner.keypad.getMode() != 1) {
            SecureKeypadView2.switchModeOf(owner, 854218771530054135L);
        }
    }
}
