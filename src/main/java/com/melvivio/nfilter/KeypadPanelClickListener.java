package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelClickListener implements View.OnClickListener {
    public final KeypadPanel owner;

    public KeypadPanelClickListener(KeypadPanel owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        KeypadPanel.submitWith(this.owner, -5743565934200411539L);
    }
}
