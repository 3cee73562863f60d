/*
 * A Handler that masks the last character of one of two input fields on an NFilterSerialNum's
 * view. It picks the field from the message code.
 */
package com.melvivio.nfilter;

import android.os.Handler;
import android.os.Message;

public class MaskedInputHandler extends Handler {
    public final NFilterSerialNum owner;

    public MaskedInputHandler(NFilterSerialNum owner) {
        super();
        this.owner = owner;
    }

    // Replaces the last typed character of the addressed field with a bullet.
    @Override
    public void handleMessage(Message msg) {
        // Code 100 targets inputField and code 200 targets secondaryInput. Any other code skips
        // both branches and only reaches the base handler.
        switch (msg.what) {
        case 100:
            String current = NFilterSerialNum.getViewOf(owner).inputField.getText().toString();
            // Empty text is left as it is, so substring(0, -1) is never reached.
            if (current.length() != 0) {
                String stripped = current.substring(0, current.length() - 1);
                // Character 8226 is U+2022, the bullet. For example, "••7" becomes "•••" and the
                // cursor moves to index 3, after the last character.
                String dots = new StringBuilder().append(stripped).append(Character.toString((char) 8226)).toString();
                NFilterSerialNum.getViewOf(owner).inputField.setText(dots);
                NFilterSerialNum.getViewOf(owner).inputField.setSelection(dots.length());
            }
            break;
        case 200:
            String current2 = NFilterSerialNum.getViewOf(owner).secondaryInput.getText().toString();
            if (current2.length() != 0) {
                String stripped2 = current2.substring(0, current2.length() - 1);
                String dots2 = new StringBuilder().append(stripped2).append(Character.toString((char) 8226)).toString();
                NFilterSerialNum.getViewOf(owner).secondaryInput.setText(dots2);
                NFilterSerialNum.getViewOf(owner).secondaryInput.setSelection(dots2.length());
            }
            break;
        }
        super.handleMessage(msg);
    }
}
