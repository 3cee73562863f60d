/*
 * Checks three parts of RootCheckerManager: its string encryption against an unknown key version,
 * its result for dates that cannot be read or are too old, and the block cipher of
 * TelsaRixSecuritySeed against a fixed block.
 */
package com.telsarix.v3mobileplus.webinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cyvinix.const_;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootCheckerManagerTest {
    private final RootCheckerManager manager = RootCheckerManager.getInstance();

    @Test
    public void encryptionNeedsAKnownKeyVersion() {
        // One past getCryptoKeyVersion() is a version with no key, and getEncString then returns
        // the string -1 rather than throwing.
        assertEquals("-1", manager.getEncString("text", manager.getCryptoKeyVersion() + 1));
    }

    @Test
    public void anUnreadableDateGivesTheInvalidDateResultWithoutAKeyVersion() throws Exception {
        // "yesterday" cannot be parsed as a date, so the result repeats one const_.S1 value in
        // both fields and gives key version -1.
        JSONObject result = new JSONObject(manager.getRootCheckerResult("{}", "yesterday", 60));
        assertEquals(const_.S1(339), result.getString(const_.S1(343)));
        assertEquals(const_.S1(339), result.getString(const_.S1(342)));
        assertEquals(-1, result.getInt(const_.S1(341)));
    }

    @Test
    public void aResultOlderThanTheExpiryTimeGivesTheExpiredResult() throws Exception {
        // Two hours back, formatted as the manager reads dates, is past an expiry of 90 when that
        // is counted in minutes.
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.KOREA)
                .format(new Date(System.currentTimeMillis() - 2 * 60 * 60 * 1000));
        JSONObject result = new JSONObject(manager.getRootCheckerResult("{}", twoHoursAgo, 90));
        assertEquals(const_.S1(338), result.getString(const_.S1(343)));
        assertEquals(-1, result.getInt(const_.S1(341)));
    }

    @Test
    public void seedCipherGivesTheStandardVectorAndDecryptsItsOutput() throws Exception {
        // RFC 4269 test vector 2: zero key, plaintext 00..0F; CBC with a zero IV starts with the plain block cipher.
        TelsaRixSecuritySeed seed = new TelsaRixSecuritySeed(new String(new char[16]));
        byte[] plain = new byte[16];
        for (int i = 0; i < 16; i++) plain[i] = (byte) i;
        byte[] encrypted = seed.encrypt(plain);
        // A 16-byte input comes back as 32 bytes, so a whole block of input still gains a second
        // block, which decrypt strips again.
        assertEquals(32, encrypted.length);
        assertArrayEquals(Hex.decode("5EBAC6E0054E166819AFF1CC6D346CDB"), Arrays.copyOf(encrypted, 16));
        assertArrayEquals(plain, seed.decrypt(encrypted));
    }
}
