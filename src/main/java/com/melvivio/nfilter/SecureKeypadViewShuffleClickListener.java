/*
 * Draws a new permutation from the view and applies it with the flag true; unlike the replace
 * button, it sends no notice to listeners.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewShuffleClickListener implements View.OnClickListener {
    public final SecureKeypadView owner;

    public SecureKeypadViewShuffleClickListener(SecureKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SecureKeypadView.updateKeysOf(this.owner, SecureKeypadView.generatePermutationOf(this.owner), true);
    }
}
