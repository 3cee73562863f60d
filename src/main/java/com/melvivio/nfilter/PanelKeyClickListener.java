/*
 * Stores each digit key click in two parallel arrays indexed by the panel's length: the key buffer
 * gets the first byte of the encrypted digit, the value array gets a decoy digit string with the
 * key's position placed in it. All strings so far are then joined into the settings, and listeners
 * get focus code 0.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.util.NFilterUtils;

/**
 * Digit key of the number panel: stores one encrypted byte and one decoy string per key, as DigitClickListener does
 * for the serial panel, then notifies the listeners.
 */
public class PanelKeyClickListener implements View.OnClickListener {
    public final NFilterKeypadView2 owner;
    public final int[] order;

    public PanelKeyClickListener(NFilterKeypadView2 owner, int[] order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        int count = NFilterKeypadView2.getLength(this.owner);
        // Once the length reaches the maximum, further clicks change nothing.
        if (count == NFilterKeypadView2.getMaxLength(this.owner)) {
            return;
        }
        NFilterKeypadView2.setDeleting(this.owner, false);
        int digit = this.order[(Integer) view.getTag()];
        byte[] pair = this.owner.licenseChecker.nextRandomBytes(1, 10);
        int[] decoy = this.owner.licenseChecker.randomDigits(pair[0] & 255);
        // Example: pair {4, 2} gives four decoy digits with the key's index written over slot 2.
        decoy[pair[1] & 255] = this.owner.findKeyIndex(digit, this.order);
        String joined = "";
        for (int value : decoy) {
            joined += value;
        }
        // Only byte 0 of the encryption result is kept for the digit.
        NFilterKeypadView2.getKeyBuffer(this.owner)[count] = NFilterUtils.getInstance().encrypt((digit + "").getBytes())[0];
        NFilterKeypadView2.getKeyValues(this.owner)[count] = joined;
        NFilterKeypadView2.incrementLength(this.owner);
        joined = "";
        // The loop runs up to the new entry at count, so after three keys the text joins all three
        // strings in order.
        for (int i = 0; i <= count; i++) {
            joined += NFilterKeypadView2.getKeyValues(this.owner)[i];
        }
        this.owner.settings.setEncodedValue(joined.getBytes());
        NFilterKeypadView2.notifyFocus(this.owner, 0L);
    }
}
