/*
 * Runnable that hides the soft keyboard for a given view, taking the InputMethodManager from the
 * activity of the listener's SecureEditLayout host. The host is read only when the task runs, so
 * it must still be set at that point.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

public class TouchDelayTask implements Runnable {
    public final TouchPostListener listener;
    public final View view;

    public TouchDelayTask(TouchPostListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * The view must be attached, or its window token is null.
     */
    @Override
    public void run() {
        ((InputMethodManager) SecureEditLayout.getActivity(this.listener.host).getSystemService(SecurityHelper.unscramble(const_.S1(2291)))).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
