/*
 * Passes PREFOCUS to SecureKeypad's callNotifyListeners on every click; the clicked view is never
 * read.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadPreFocusClickListener implements android.view.View.OnClickListener {

    public final SecureKeypad owner;
    
    public SecureKeypadPreFocusClickListener(SecureKeypad owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SecureKeypad.callNotifyListeners(owner, NFilter.PREFOCUS);
    }

}
