/*
 * A WeakMessageHandler passes message.what to its MessageObserver; after clear(), later messages
 * reach nothing, so only 100 is recorded.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Handler messages reach the observer while it is attached, and stop after clear(). */
@RunWith(RobolectricTestRunner.class)
public class WeakMessageHandlerTest {

    @Test
    public void deliversToTheObserverUntilCleared() {
        List<Integer> received = new ArrayList<>();
        MessageObserver observer = message -> received.add(message.what);
        WeakMessageHandler handler = new WeakMessageHandler(observer);
        handler.sendEmptyMessage(100);
        // Idling before clear() delivers 100 while the observer is still attached.
        shadowOf(Looper.getMainLooper()).idle();
        handler.clear();
        handler.sendEmptyMessage(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100), received);
    }
}
