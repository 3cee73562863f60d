/*
 * Does the same work as the popup runnable, but measures the pending view within its window rather
 * than the whole screen and passes a different decoded string.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

public class NFilterCharWindowRunnable
    implements Runnable
{
    public final NFilterChar filterChar;

    public NFilterCharWindowRunnable(NFilterChar filterChar)
    {
        this.filterChar = filterChar;
    }

    public void run()
    {
        // getLocationInWindow fills x then y; only y is passed on.
        int[] location = new int[2];
        NFilterChar.getPendingView(this.filterChar).getLocationInWindow(location);
        NFilterChar.getKeypadView(this.filterChar).prepareInput(SecureEditLayout.xorDecode(const_.S2(3511)), NFilterChar.getKeypad(this.filterChar).getButtonSize(), location[1]);
    }
}
