package com.melvivio.nfilter;

import com.cyvinix.const_;

public class NFilterCharPopupRunnable
    implements Runnable
{
    public final NFilterChar filterChar;

    public NFilterCharPopupRunnable(NFilterChar paramNFilterChar)
    {
        this.filterChar = paramNFilterChar;
    }

    public void run()
    {
        int[] arrayOfInt = new int[2];
        NFilterChar.getPendingView(this.filterChar).getLocationOnScreen(arrayOfInt);
        NFilterChar.getKeypadView(this.filterChar).prepareInput(SecureEditLayout.xorDecode(const_.S2(3502)), NFilterChar.getKeypad(this.filterChar).getButtonSize(), arrayOfInt[1]);
    }
}
