/*
 * Runs once when posted. It keeps the listener, whose host leads to the activity, and the touched
 * view, whose window token tells the keyboard service which window to close the keyboard for.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvinix.const_;

/**
 * Hides the soft keyboard for the touched input field of a SecureFieldLayout; the twin of
 * HideKeyboardRunnable4, posted by TouchDelayListener2. It asks for the service under the
 * hidden name HideKeyboardRunnable4 uses for the same host.
 */
public class TouchDelayTask3 implements Runnable {
    public final TouchDelayListener2 listener;
    public final View view;

    public TouchDelayTask3(TouchDelayListener2 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * The service name comes from KeypadController.unscramble, and the result is cast to
     * InputMethodManager. HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on
     * screen.
     */
    @Override
    public void run() {
        ((InputMethodManager) SecureFieldLayout.getActivity(this.listener.host).getSystemService(KeypadController.unscramble(const_.S2(3510)))).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
