/*
 * Click listener that restarts the keypad with the arguments captured at construction. It marks
 * the filter uninitialized, restores padOption and then calls NFilter.startKeyPadActivityFor.
 */
package com.melvivio.nfilter;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final NFilter filter;
    public final View anchorView;
    public final long keypadType;
    public final String formData;
    public final int requestCode;
    public final String fieldName;
    public final String desc;
    public final int charKeyMode;
    public final int padOption;

    public RetryClickListener(NFilter filter, View anchorView, long keypadType, String formData, int requestCode, String fieldName,
            String desc, int charKeyMode, int padOption) {
        this.filter = filter;
        this.anchorView = anchorView;
        this.keypadType = keypadType;
        this.formData = formData;
        this.requestCode = requestCode;
        this.fieldName = fieldName;
        this.desc = desc;
        this.charKeyMode = charKeyMode;
        this.padOption = padOption;
    }

    @Override
    public void onClick(View v) {
        NFilter.setInitialized(this.filter, false);
        filter.setPadOption(padOption);
        // The field values fill keypadType, fieldName, desc, formData, charKeyMode and
        // requestCode. The other arguments are fixed: null in the fifth position, false for both
        // boolean flags and 1 just before requestCode.
        NFilter.startKeyPadActivityFor(filter, anchorView, keypadType, fieldName, null, desc, formData, charKeyMode, false, false, 1, requestCode);
    }
}
