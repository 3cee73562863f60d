/*
 * Runnable that hides the soft keyboard for one view, using the InputMethodManager of the activity
 * that SecureFieldLayout.getActivity returns for the listener's field layout.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

public class HideKeyboardRunnable4
    implements Runnable
{
    public final DelayedTouchListener listener;
    public final View view;

    public HideKeyboardRunnable4(DelayedTouchListener listener, View view)
    {
        this.listener = listener;
        this.view = view;
    }

    public void run()
    {
        InputMethodManager imm = (InputMethodManager)SecureFieldLayout.getActivity(this.listener.fieldLayout).getSystemService(KeypadController.unscramble(const_.S2(3510)));
        // HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
