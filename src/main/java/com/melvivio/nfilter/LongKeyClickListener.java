package com.melvivio.nfilter;

import android.view.View;

public class LongKeyClickListener implements View.OnClickListener {
    public final SecureKeypadView2 owner;

    public LongKeyClickListener(SecureKeypadView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SecureKeypadView2.dispatchKeyOf(owner, 660169175562888022L);
    }
}
