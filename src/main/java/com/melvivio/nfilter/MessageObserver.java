/*
 * Callback that receives one Android Message per call through onMessage.
 */
package com.melvivio.nfilter;

import android.os.Message;

public interface MessageObserver {
    void onMessage(Message message);
}
