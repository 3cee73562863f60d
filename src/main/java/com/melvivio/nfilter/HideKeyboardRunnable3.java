/*
 * When run, hides the soft keyboard for the owner's inputField, with the InputMethodManager taken
 * from the owner's activity. Because of HIDE_NOT_ALWAYS, a keyboard opened with SHOW_FORCED stays
 * visible.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

public class HideKeyboardRunnable3 implements Runnable {
   public final SecureFieldLayout owner;

   public HideKeyboardRunnable3(SecureFieldLayout layout) {
      this.owner = layout;
   }

   public void run() {
      InputMethodManager imm = (InputMethodManager)SecureFieldLayout.getActivity(this.owner).getSystemService(NFilterSettings.decodeString(const_.S2(3419)));
      // Hides the soft keyboard from the input field's window.
      imm.hideSoftInputFromWindow(this.owner.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   }
}
