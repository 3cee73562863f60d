/*
 * A Runnable that hides the soft keyboard for a given WebView's window, getting the input method
 * service from the Context that NFilter.getContext yields for the filter.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.cyvinix.const_;

public class HideKeyboardTask implements Runnable {
    public final NFilter filter;
    public final WebView webView;

    public HideKeyboardTask(NFilter filter, WebView webView) {
        this.filter = filter;
        this.webView = webView;
    }

    /**
     * The WebView's window token selects the window whose keyboard is hidden.
     */
    public void run() {
        ((InputMethodManager) NFilter.getContext(this.filter).getSystemService(FlagStorage.decodeString(const_.S1(2530)))).hideSoftInputFromWindow(this.webView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
