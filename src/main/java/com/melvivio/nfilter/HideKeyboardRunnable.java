/*
 * Hides the soft keyboard for a SecureFieldLayout by getting the input method service from the
 * layout's activity and closing it with the masked field's window token.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

public class HideKeyboardRunnable implements Runnable {
    public final SecureFieldLayout fieldLayout;

    public HideKeyboardRunnable(SecureFieldLayout fieldLayout) {
        this.fieldLayout = fieldLayout;
    }

    @Override
    public void run() {
        // The layout's activity must be available when this runs; HIDE_NOT_ALWAYS leaves a
        // keyboard shown with SHOW_FORCED open.
        InputMethodManager imm = (InputMethodManager) SecureFieldLayout.getActivity(fieldLayout).getSystemService(NFilterSettings.decodeString(const_.S1(2394)));
        // The cast assumes the looked-up service is an InputMethodManager.
        imm.hideSoftInputFromWindow(fieldLayout.maskedField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
