/*
 * Runnable that hides the soft keyboard attached to a SecureInputView's input field, taking the
 * InputMethodManager from that view's activity; HIDE_NOT_ALWAYS tells the system not to hide a
 * keyboard the user opened explicitly.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

public class HideInputTask implements Runnable {
    public final SecureInputView inputView;

    public HideInputTask(SecureInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void run() {
        ((InputMethodManager) SecureInputView.getActivity(this.inputView).getSystemService(SecurityHelper.unscramble(const_.S1(2392)))).hideSoftInputFromWindow(this.inputView.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
