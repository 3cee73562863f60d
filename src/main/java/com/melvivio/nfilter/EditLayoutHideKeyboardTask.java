/*
 * A Runnable that, when run, hides the soft keyboard for the owner's input field, getting the
 * input method service from the activity that SecureEditLayout.getActivity returns.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

public class EditLayoutHideKeyboardTask implements Runnable {
    public final SecureEditLayout owner;

    public EditLayoutHideKeyboardTask(SecureEditLayout owner) {
        this.owner = owner;
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
     */
    public void run() {
        ((InputMethodManager) SecureEditLayout.getActivity(this.owner).getSystemService(SecurityHelper.unscramble(const_.S1(2608)))).hideSoftInputFromWindow(this.owner.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
