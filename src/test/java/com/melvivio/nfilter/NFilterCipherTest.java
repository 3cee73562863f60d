/*
 * Decrypts NFilterCipher's output with plain JCE, so the test fixes the whole scheme. That scheme
 * is AES-CBC keyed by the SHA-256 of the key bytes, with a zero IV, PKCS5 padding and base64
 * without line breaks.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES copy of keypad input. */
@RunWith(RobolectricTestRunner.class)
public class NFilterCipherTest {

    @Test
    public void aesCopyDecryptsUnderTheSameKey() throws Exception {
        byte[] key = "session key material".getBytes();
        String copy = NFilterCipher.getInstance().encrypt(key, "1234".getBytes());

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // SHA-256 gives 32 bytes, so this is AES-256. The 4-byte input pads to one 16-byte block,
        // which is 24 base64 characters.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"),
                new IvParameterSpec(new byte[16]));
        assertArrayEquals("1234".getBytes(), cipher.doFinal(Base64.decode(copy, Base64.NO_WRAP)));
    }
}
