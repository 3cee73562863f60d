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
        NFilterChar.getPendingView(this.filterChar).getLocationInWindow(arrayOfInt);
        NFilterChar.getKeypadView(this.filterChar).prepareInput(SecureEditLayout.xorDecode(const_.S2(3511)), NFilterChar.getKeypad(this.filterChar).getButtonSize(), arrayOfInt[1]);
    }
}
