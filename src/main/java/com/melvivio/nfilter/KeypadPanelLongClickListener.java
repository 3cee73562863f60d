package com.melvivio.nfilter;

import android.view.View;

public class KeypadPanelLongClickListener implements View.OnLongClickListener {
    public final KeypadPanel owner;

    public KeypadPanelLongClickListener(KeypadPanel owner) {
        this.owner = owner;
    }

    public boolean onLongClick(View v) {
        this.owner.messageHandler.removeMessages(0);
        this.owner.messageHandler.sendEmptyMessage(0);
        return true;
    }
}
