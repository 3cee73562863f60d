/*
 * Builds a key buffer one position at a time through nSaferEncryptIntenal, keeping only the byte
 * for that position, then checks that the buffer no longer matches the typed keys and that a
 * single decrypt call on the whole buffer gives them back.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keypads' key buffer: one byte per position, enciphered by the session cipher and read back. */
@RunWith(RobolectricTestRunner.class)
public class NFilterUtilsTest {

    @Test
    public void keyBufferBytesDecryptBackPerPosition() {
        NFilterUtils utils = NFilterUtils.getInstance();
        byte[] keys = "7x3".getBytes();
        byte[] buffer = new byte[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // A source of length i+1 with the key at index i, so output byte i is the one carrying
            // this key; for i = 2 the source is {0, 0, '3'}.
            byte[] src = new byte[i + 1];
            src[i] = keys[i];
            buffer[i] = utils.nSaferEncryptIntenal(src)[i];
        }
        assertFalse(Arrays.equals(keys, buffer));
        assertArrayEquals(keys, utils.decrypt(buffer));
    }
}
