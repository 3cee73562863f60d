/*
 * Hides the soft keyboard for the host layout's secondary input field, getting the service through
 * the host's activity.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

public class HideKeyboardRunnable2 implements Runnable {
    public final SecureEditLayout host;

    public HideKeyboardRunnable2(SecureEditLayout host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The service name comes from SecureEditLayout.xorDecode and the result is cast to
        // InputMethodManager.
        InputMethodManager imm = (InputMethodManager) SecureEditLayout.getActivity(host)
                .getSystemService(SecureEditLayout.xorDecode(const_.S2(3096)));
        // With HIDE_NOT_ALWAYS the keyboard stays up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(
                host.secondaryInput.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
