/*
 * Placeholder with the same two constructor shapes as the keypad panels; both ignore their
 * arguments and hold no state.
 */
package com.melvivio.nfilter;

import android.content.Context;

public class KeypadStub {
    public KeypadStub(Context context, NFilterSettings settings) {
        super();
    }
    
    public KeypadStub(Context context, String packageName, NFilterSettings settings) {
        super();
    }
}
