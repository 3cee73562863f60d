/*
 * Each test builds its own KeyRandomizer from null, so no state is shared between tests. They
 * check permutations, random positions, the decoy history, session-key encryption and the
 * public-key check.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keypads' random source and cipher, over NFilterCrypto and the libNSaferJNI stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeyRandomizerTest {

    /**
     * The & 0xFF keeps values above 127 positive; for example, byte -1 sorts as 255, not below 0.
     */
    private static int[] sorted(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xFF;
        }
        Arrays.sort(values);
        return values;
    }

    @Test
    public void keyOrderIsAPermutationThatChangesBetweenSessions() {
        byte[] first = new KeyRandomizer(null).randomKeyOrder(36);
        byte[] second = new KeyRandomizer(null).randomKeyOrder(36);
        int[] identity = new int[36];
        for (int i = 0; i < 36; i++) {
            identity[i] = i;
        }
        // Sorting back to 0..35 proves every index occurs exactly once.
        assertArrayEquals(identity, sorted(first));
        assertArrayEquals(identity, sorted(second));
        // Two sessions match by chance with probability 1/36!, so this check does not fail
        // randomly in practice.
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void gapPositionsAreDistinctAndInRange() {
        int[] gaps = sorted(new KeyRandomizer(null).randomPositions(1, 11));
        assertEquals(2, gaps.length);
        // Being strictly increasing after sorting means the two positions differ, and both are at
        // most 11.
        assertTrue(gaps[0] < gaps[1] && gaps[1] <= 11);
    }

    @Test
    public void decoyRunHoldsTheRealKeySlotAndDigits() {
        KeyRandomizer randomizer = new KeyRandomizer(null);
        byte[] pair = randomizer.nextRandomBytes(1, 10);
        int length = pair[0] & 0xFF;
        assertTrue(length >= 1 && length <= 10);
        // The second byte indexes into the run whose size the first byte gives: with a length of
        // 4, it lies in 0..3.
        assertTrue((pair[1] & 0xFF) < length);
        for (int digit : randomizer.randomDigits(length)) {
            assertTrue(digit >= 0 && digit <= 9);
        }
    }

    @Test
    public void removeLastAndResetStepTheDecoysBack() {
        KeyRandomizer randomizer = new KeyRandomizer(null);
        byte[] first = randomizer.createRandomBytes(8);
        byte[] second = randomizer.createRandomBytes(8);
        assertFalse(Arrays.equals(first, second));
        // The calls give A and then B. removeLast drops B, so the next call repeats it, and reset
        // goes back to A.
        randomizer.removeLast();
        assertArrayEquals(second, randomizer.createRandomBytes(8));
        randomizer.reset();
        assertArrayEquals(first, randomizer.createRandomBytes(8));
    }

    @Test
    public void encodedOutputDecryptsWithTheSessionKey() {
        KeyRandomizer randomizer = new KeyRandomizer(null);
        byte[] plain = "0123456789".getBytes();
        String encoded = randomizer.encode(plain);
        // The base64 text alone does not decode to the digits.
        assertNotEquals(new String(plain), new String(new NFilterCrypto().base64Decode(encoded)));

        NFilterCrypto receiver = new NFilterCrypto();
        // The receiver takes the base64-decoded session key before decrypting, and its output
        // equals the original bytes.
        receiver.setKeyData(receiver.base64Decode(randomizer.getSessionKey()));
        assertArrayEquals(plain, receiver.decrypt(receiver.base64Decode(encoded)));
    }

    @Test
    public void publicKeyCheckRefusesAnInvalidKey() {
        KeyRandomizer randomizer = new KeyRandomizer(null);
        assertFalse(randomizer.verify("http://127.0.0.1:9/key.xml"));
        randomizer.load("not a key");
        // Calling finish after loading text that is not a key throws NullPointerException, and the
        // test pins that behavior down.
        assertThrows(NullPointerException.class, randomizer::finish);
    }
}
