/*
 * Calls switchModeOf with one fixed long code on every click, a different code from the one the
 * toggle key's tap handler passes.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadView2RefreshClickListener implements android.view.View.OnClickListener {

    public final SecureKeypadView2 owner;
    
    public SecureKeypadView2RefreshClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SecureKeypadView2.switchModeOf(owner, -339311549335331991L);
    }
}
