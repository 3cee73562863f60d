/*
 * encrypt and decrypt share run, which builds a new cipher on every call, so one instance can be
 * used repeatedly. The key bytes are fixed at construction.
 */
package com.telsarix.v3mobileplus.webinterface;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The SEED block cipher (RFC 4269) of the root-check exchange, handed on to BouncyCastle's SEEDEngine: CBC mode with
 * a zero IV and PKCS#7 padding, keyed with the bytes of the key text (16 bytes).
 */
public class TelsaRixSecuritySeed {
    private final byte[] mKey;

    public TelsaRixSecuritySeed(String key) {
        // Because the text is encoded as UTF-8, a key of 16 ASCII characters gives 16 bytes, while
        // any other character takes more than one byte.
        mKey = key.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] encrypt(byte[] plain) throws InvalidCipherTextException {
        return run(true, plain);
    }

    public byte[] decrypt(byte[] encrypted) throws InvalidCipherTextException {
        return run(false, encrypted);
    }

    private byte[] run(boolean encrypt, byte[] input) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()), new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(mKey), new byte[16]));
        // getOutputSize is an upper bound: encrypting 10 bytes gives 16, and encrypting 16 gives
        // 32 because PKCS#7 then adds a full block.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, output, 0);
        length += cipher.doFinal(output, length);
        // Decryption strips the padding, so the true length is below the buffer's size and the
        // copy trims it.
        return Arrays.copyOf(output, length);
    }
}
