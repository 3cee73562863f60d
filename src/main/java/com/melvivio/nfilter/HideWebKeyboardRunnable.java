package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.cyvinix.const_;

public class HideWebKeyboardRunnable implements Runnable {
    public final NFilter filter;
    public final WebView webView;

    public HideWebKeyboardRunnable(NFilter filter, WebView webView) {
        this.filter = filter;
        this.webView = webView;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) NFilter.getContext(filter).getSystemService(FlagStorage.decodeString(const_.S1(2398)));
        // The token comes from the WebView, which must be attached to a window for the hide to
        // apply.
        imm.hideSoftInputFromWindow(webView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
