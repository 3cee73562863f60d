/*
 * Hides the soft keyboard for the stored view's window, using the input method service looked up
 * by a decoded name through the host layout's activity; it is posted so it runs later on the
 * host's thread.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

/**
 * Hides the soft keyboard for the touched second field of a SecureEditLayout; the twin of
 * TouchDelayTask, posted by TouchDelayListener. It asks for the service under the hidden name
 * TouchDelayTask uses for the same host.
 */
public class TouchDelayTask2 implements Runnable {
    public final TouchDelayListener listener;
    public final View view;

    public TouchDelayTask2(TouchDelayListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly; if the view has
     * been detached, its window token is null and nothing is hidden.
     */
    @Override
    public void run() {
        ((InputMethodManager) SecureEditLayout.getActivity(this.listener.host).getSystemService(SecurityHelper.unscramble(const_.S1(2291)))).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
