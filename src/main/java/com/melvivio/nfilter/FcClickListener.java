package com.melvivio.nfilter;

import android.view.View;

public class FcClickListener implements View.OnClickListener {
    public final SecureKeypadView keypadView;

    public FcClickListener(SecureKeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the same fixed constant; the clicked view is ignored.
        SecureKeypadView.notifyListenersOf(keypadView, -5743565934200411539L);
    }
}
