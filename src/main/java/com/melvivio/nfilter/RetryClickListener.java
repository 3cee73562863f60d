package com.melvivio.nfilter;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final NFilter filter;
    public final View anchorView;
    public final long code;
    public final String text;
    public final int index;
    public final String label;
    public final String tag;
    public final int padMode;
    public final int keyType;

    public RetryClickListener(NFilter filter, View anchorView, long code, String text, int index, String label,
            String tag, int padMode, int keyType) {
        this.filter = filter;
        this.anchorView = anchorView;
        this.code = code;
        this.text = text;
        this.index = index;
        this.label = label;
        this.tag = tag;
        this.padMode = padMode;
        this.keyType = keyType;
    }

    @Override
    public void onClick(View v) {
        NFilter.setInitialized(this.filter, false);
        // the fields hold (formData, requestCode, fieldName, desc, backKey, padOption) in NFilter.setOnClick's order
        filter.setPadOption(keyType);
        NFilter.startKeyPadActivityFor(filter, anchorView, code, label, null, tag, text, padMode, false, false, 1, index);
    }
}
