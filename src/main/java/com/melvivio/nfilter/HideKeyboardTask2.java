/*
 * When run, hides the soft keyboard using the window of the view captured at construction. The
 * InputMethodManager comes from the activity of the SecureInputView reached through the listener's
 * owner. A keyboard shown with SHOW_FORCED stays visible.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

public class HideKeyboardTask2 implements Runnable {
   public final TouchPostListener2 owner;
   public final View view;

   public HideKeyboardTask2(TouchPostListener2 listener, View view) {
      this.owner = listener;
      this.view = view;
   }

   public void run() {
      InputMethodManager imm = (InputMethodManager)SecureInputView.getActivity(this.owner.owner).getSystemService(SecureEditLayout.xorDecode(const_.S2(3151)));
      // The window token comes from the view given at construction.
      imm.hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   }
}
