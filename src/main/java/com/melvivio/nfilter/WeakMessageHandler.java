/*
 * Handler that forwards each message to a MessageObserver held through a weak reference, so queued
 * messages do not keep the observer reachable. After clear(), messages are only logged; once the
 * observer has been collected they are dropped without a log.
 */
package com.melvivio.nfilter;

import android.os.Handler;
import android.os.Message;

import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    public WeakReference<MessageObserver> target = null;
    
    public WeakMessageHandler(MessageObserver observer) {
        super();
        this.target = new WeakReference<MessageObserver>(observer);
    }

    /**
     * Drops the reference itself, so messages still queued take the logged branch in
     * handleMessage.
     */
    public void clear() {
        this.target = null;
    }
    
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        
        WeakReference<MessageObserver> reference = this.target;
        if (reference == null) {
            NFilterLOG.i(
                NFilterCrypto.reverseXor(const_.S1(2673)),
                FlagStorage.decodeString(const_.S1(2674)));
            return;
        }
        MessageObserver observer = reference.get();
        if(observer == null) {
            return;
        }

        observer.onMessage(message);
    }
}
