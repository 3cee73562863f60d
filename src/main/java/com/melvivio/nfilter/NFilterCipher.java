/*
 * Turns a key and a value into Base64 ciphertext through one shared instance; the string overload
 * converts both with the platform default charset and calls the byte overload.
 */
package com.melvivio.nfilter;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The AES copy of keypad input: AES/CBC/PKCS5Padding under the SHA-256 of the key bytes, zero IV, Base64 out. */
public class NFilterCipher {
	private static final NFilterCipher INSTANCE = new NFilterCipher();

	public static NFilterCipher getInstance() {
		return INSTANCE;
	}

	public String encrypt(String key, String value) {
		return encrypt(key.getBytes(), value.getBytes());
	}

	public String encrypt(byte[] key, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Hashing fits any key length to a 32-byte AES-256 key, e.g. a 5-byte key still yields
			// 32 bytes.
			byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key);
			// With a fixed IV, the same key and data always give the same output.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(new byte[16]));
			return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Checked crypto errors become an unchecked IllegalStateException, so callers handle
			// no checked exception.
			throw new IllegalStateException(e);
		}
	}
}
