package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadClickListener implements View.OnClickListener {
    public final SecureKeypad owner;

    public SecureKeypadClickListener(SecureKeypad owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (this.owner.keypadController.getState() != 2 && this.owner.keypadController.getState() != 1) {
            SecureKeypad.submitWith(this.owner, 854218771530054135L);
        }
    }
}
