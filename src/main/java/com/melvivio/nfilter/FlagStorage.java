/*
 * Saves one boolean as the text "true" or "false" in an app-private file with MODE_PRIVATE,
 * replacing earlier contents. loadFlag reads the whole file back and parses it, giving true only
 * for the text "true" in any case.
 */
package com.melvivio.nfilter;

import android.content.Context;

import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FlagStorage
{
    private Context context;

    public FlagStorage(Context context)
    {

        this.context = null;
        this.context = context;
    }

    /**
     * Walks from the last index backwards in pairs, XOR-ing index i with 0x67 and i-1 with 0x0b.
     * For length 3, index 2 gets 0x67, index 1 gets 0x0b and index 0 gets 0x67.
     */
    public static String decodeString(String encoded)
    {
        final int len = encoded.length();
        char[] res = new char[len];

        for(int i = len-1; i >= 0; i -= 2)
        {
            res[i] = (char) (encoded.charAt(i) ^ 0x67);
            // An odd length leaves index 0 without a partner, so the loop stops here.
            if((i-1) < 0) break;
            res[i-1] = (char) (encoded.charAt(i-1) ^ 0x0b);
        }

        return new String(res);
    }


    public void saveFlag(boolean flag) {
        String data = flag + "";
        byte[] buffer = data.getBytes();

        try {
            FileOutputStream fos = context.openFileOutput(ActivityHelper.unscramble(""), Context.MODE_PRIVATE);
            fos.write(buffer);
            fos.close();
        }
        catch (Exception e) {
            NFilterLOG.i(KeypadController.unscramble(const_.S1(2706)), ActivityHelper.unscramble(const_.S1(2707)) + e);
        }
    }

    public boolean loadFlag() throws Exception {
        // Throws if the file is absent, so callers must handle a flag that was never saved.
        FileInputStream fis = context.openFileInput(KeypadController.unscramble(const_.S1(2708)));
        byte[] buffer = new byte[fis.available()];
        while (fis.read(buffer) != -1);
        fis.close();
        return Boolean.parseBoolean(new String(buffer));
    }


}
