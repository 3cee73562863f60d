package com.melvivio.nfilter;

import android.view.View;

public class RefreshClickListener2 implements View.OnClickListener {
    public final SecureKeypadView owner;

    public RefreshClickListener2(SecureKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.backspace();
    }
}
