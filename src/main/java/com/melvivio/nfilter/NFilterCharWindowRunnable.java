package com.melvivio.nfilter;

import com.cyvinix.const_;

public class NFilterCharWindowRunnable
    implements Runnable
{
    public final NFilterChar filterChar;

    public NFilterCharWindowRunnable(NFilterChar paramNFilterChar)
    {
        this.filterChar = paramNFilterChar;
    }

    public void run()
    {
        int[] arrayOfInt = new int[2];
        NFilterChar.anchorViewOf(this.filterChar).getLocationInWindow(arrayOfInt);
        NFilterChar.positionListenerOf(this.filterChar).notifyPosition(SecureEditLayout.xorDecode(const_.S2(3511)), NFilterChar.configOf(this.filterChar).getOffset(), arrayOfInt[1]);
    }
}
