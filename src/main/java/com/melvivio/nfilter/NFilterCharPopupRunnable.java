/*
 * Runnable that reads the pending view's position on screen and passes its vertical coordinate,
 * the keypad's button size and a decoded string to the keypad view's prepareInput.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

public class NFilterCharPopupRunnable
    implements Runnable
{
    public final NFilterChar filterChar;

    public NFilterCharPopupRunnable(NFilterChar filterChar)
    {
        this.filterChar = filterChar;
    }

    public void run()
    {
        int[] location = new int[2];
        NFilterChar.getPendingView(this.filterChar).getLocationOnScreen(location);
        NFilterChar.getKeypadView(this.filterChar).prepareInput(SecureEditLayout.xorDecode(const_.S2(3502)), NFilterChar.getKeypad(this.filterChar).getButtonSize(), location[1]);
    }
}
