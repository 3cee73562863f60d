/*
 * Click handler that closes the owning SecureKeypad's popups first and then passes the tapped view
 * to it as a key input.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ActionClickListener2 implements android.view.View.OnClickListener {

    public final SecureKeypad owner;
    
    public ActionClickListener2(SecureKeypad owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SecureKeypad.closePopups(owner);
        SecureKeypad.inputKey(owner, view);
    }
}
