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
        NFilterChar.anchorViewOf(this.filterChar).getLocationOnScreen(arrayOfInt);
        NFilterChar.positionListenerOf(this.filterChar).notifyPosition(SecureEditLayout.xorDecode(const_.S2(3502)), NFilterChar.configOf(this.filterChar).getOffset(), arrayOfInt[1]);
    }
}
