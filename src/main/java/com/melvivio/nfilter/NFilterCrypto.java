/*
 * Routes encryption, decryption, key derivation, signing, random and permutation generation and
 * Base64 through one NSaferJNI instance, logging native failures at warn level with the native
 * status code appended. keyData holds the derived or supplied key, and workingKey is a copy of it
 * that incrementSlot and decrementSlot change byte by byte. signature is recomputed from the
 * instance salt and workingKey whenever the working key is set or reset. deriveSession, setKeyData
 * or resetWorkingKey has to run before createPermutation, genPadString, genRandomFromSeed or
 * genKeyGapString read workingKey or signature. After release drops the native reference, no
 * method that uses nativeLib can be called.
 */
package com.melvivio.nfilter;

import android.util.Log;

import com.melvivio.NSaferJNI;
import com.cyvinix.const_;

public class NFilterCrypto {

	/**
	 * Key from deriveKey or setKeyData, used as is by encrypt, both decrypt overloads with one
	 * argument, the OFB pair and genPermutationFromKey; null after a failed derivation.
	 */
	private byte[] keyData;

	/**
	 * Copy of keyData that slot changes alter, so keyData itself stays intact and resetWorkingKey
	 * can restore it.
	 */
	private byte[] workingKey;
	private byte[] signature;

	/**
	 * log prints only when level >= logLevel; with the default LEVEL_DEBUG (20000), verify's
	 * LEVEL_VERBOSE line (10000) is dropped.
	 */
	public final int LEVEL_ERROR = 50000;
	public final int LEVEL_WARN = 40000;
	public final int LEVEL_INFO = 30000;
	public final int LEVEL_DEBUG = 20000;
	public final int LEVEL_VERBOSE = 10000;
	private byte[] salt;
	private int logLevel = LEVEL_DEBUG;

	private NSaferJNI nativeLib = null;

	public NFilterCrypto() {
		workingKey = null;
		signature = null;

		// Set once per instance; every signature recomputation uses it as the signing key.
		salt = StringDecoder.unscramble(const_.S2(3479)).getBytes();
		nativeLib = new NSaferJNI();
	}

	public byte[] encrypt(byte[] data) {
		return encryptWith(keyData, data);
	}

	public byte[] decrypt(byte[] key, byte[] data) {
		return nativeLib.N_Decrypt(NSaferJNI.NS_SEED_CFB, key, data);
	}

	public byte[] encryptWith(byte[] key, byte[] data) {
		return nativeLib.N_Encrypt(NSaferJNI.NS_SEED_CFB, key, data);
	}

	public void deriveSession(byte[] salt2, byte[] data)
	{
		// Cleared first so a failed derivation leaves no working key or signature from an earlier
		// session.
		workingKey = null;
		signature = null;
		deriveKey(salt2, data);
		if (keyData == null) {
			return;
		}
		workingKey = keyData.clone();
		signature = sign(salt, workingKey);
	}

	public byte[][] generateKeypair() {
		byte[][] ret = nativeLib.N_GenerateKeypair(NSaferJNI.NS_WTLS_EC_5, NSaferJNI.NS_ECPT_COMPRESS);

		// Both entries must be present; otherwise the failure is logged and null is returned
		// rather than a half-filled pair.
		if (ret[0] == null || ret[1] == null) {
			String error = NFilterSettings.xorDecode(const_.S2(3486));
			log(LEVEL_WARN, error + nativeLib.N_GetStatusCode());

			return null;

		}

		return ret;
	}

	public byte[] createPermutation(int length) {
		// Re-signs the current workingKey first, so slot changes since the last signature reach
		// the permutation.
		signature = sign(salt, workingKey);
		return nativeLib.N_GenPermutation(signature, length);
	}

	public byte[] genPadString(int keyNum, int length) {

		// Bumps byte 17 % 7 = 3 of workingKey before each call, so consecutive pads come from
		// different working keys; signature is not recomputed here.
		incrementSlot(17);
		return nativeLib.N_GenPadString(workingKey, keyNum, length);
	}

	public String base64Encode(byte[] input) {
		return nativeLib.N_Base64Encode(input);
	}

	public void release() {
		nativeLib = null;
	}

	public void incrementSlot(int slot) {
		if (workingKey != null) {
			// slot % 7 maps slot 17 to byte 3; workingKey needs at least seven bytes, a negative
			// slot gives a negative index and throws, and byte 127 wraps to -128.
			workingKey[slot % 7]++;
		}
	}

	public void decrementSlot(int slot) {
		if (workingKey != null) {
			workingKey[slot % 7]--;
		}
	}

	public void log(int level, String message) {
		if (level >= logLevel) {
			if (level == LEVEL_VERBOSE) {
				Log.v(NFilterSettings.xorDecode(const_.S2(3481)), message);
			} else if (level == LEVEL_DEBUG) {
				Log.d(StringDecoder.unscramble(const_.S2(3482)), message);
			} else if (level == LEVEL_INFO) {
				Log.i(NFilterSettings.xorDecode(const_.S2(3481)), message);
			} else if (level == LEVEL_WARN) {
				Log.w(StringDecoder.unscramble(const_.S2(3482)), message);
			} else if (level == LEVEL_ERROR) {
				Log.e(NFilterSettings.xorDecode(const_.S2(3481)), message);
			}
		}
	}

	public static String reverseXor(String src) {
		final char key1 = 0x77;
		final char key2 = 0x74;
		final char buffer[] = new char[src.length()];

		// Walks from the last character backward, XORing alternately with 0x77 and 0x74, so the
		// last character always gets 0x77; for "ab", 'b' gets 0x77 and 'a' gets 0x74. Running it
		// twice returns the input.
		for (int i = buffer.length - 1; i >= 0;) {
			buffer[i] = (char) (src.charAt(i--) ^ key1);

			if (i < 0) {
				break;
			}
			buffer[i] = (char) (src.charAt(i--) ^ key2);
		}

		return new String(buffer);
	}

	public byte[] genKeyGapString(int keyNum, int length) {
		// Replaces signature with a signature over the previous one, so each call chains onto the
		// last until the working key is set or reset again.
		signature = nativeLib.N_Sign(NSaferJNI.NS_EC_B283, salt, signature);
		byte[] ret = nativeLib.N_GenKeyGapString(signature, keyNum, length);
		if (ret == null) {
			String error = NFilterSettings.xorDecode(const_.S2(3484));
			log(LEVEL_WARN, error + nativeLib.N_GetStatusCode());
		}
		return ret;

	}

	public byte[] genRandomFromSeed(int length) {
		return nativeLib.N_GenRandFromSeed(workingKey, length);
	}

	public void deriveKey(byte[] salt2, byte[] arg) {

		// Overwrites keyData on every call, with null on failure; workingKey and signature are
		// left for the caller to refresh.
		keyData = nativeLib.N_DeriveKey(5, 2, salt2, arg);
		if (keyData == null) {
			String error = StringDecoder.unscramble(const_.S2(3483));
			log(LEVEL_WARN, error + nativeLib.N_GetStatusCode());
		}
		return;

	}

	public byte[] decryptWithKey(byte[] data) {
		return nativeLib.N_Decrypt(NSaferJNI.NS_SEED_OFB, keyData, data);
	}

	public byte[] encryptWithKey(byte[] data) {
		return nativeLib.N_Encrypt(NSaferJNI.NS_SEED_OFB, keyData, data);
	}

	public byte[] base64Decode(String input) {
		return nativeLib.N_Base64Decode(input);
	}

	public byte[] decrypt(byte[] data) {
		return decrypt(keyData, data);
	}

	public void hexDump(byte[] data, String filename, String header) {
		nativeLib.N_FHexDump(data, filename, header);
	}

	public byte[] sign(byte[] key, byte[] data) {
		byte[] ret = nativeLib.N_Sign(NSaferJNI.NS_EC_B283, key, data);
		if (ret == null) {
			String error = NFilterSettings.xorDecode(const_.S2(3485));
			log(LEVEL_WARN, error + nativeLib.N_GetStatusCode());
		}
		return ret;
	}

	public int verify(byte[] publicKey, byte[] data, byte[] signature) {
		int ret = nativeLib.N_Verify(NSaferJNI.NS_EC_B283, publicKey, data, signature);
		log(LEVEL_VERBOSE, StringDecoder.unscramble(const_.S2(3480)) + ret);
		return ret;
	}

	public byte[] getKeyData() {

		// Returns the array itself, so changes made by the caller also change keyData.
		return keyData;

	}

	public void setKeyData(byte[] keyData) {
		this.keyData = keyData;
		// Keeps the caller's array as keyData but clones it for workingKey; a null argument throws
		// here.
		workingKey = keyData.clone();
		signature = sign(salt, workingKey);
	}

	public byte[] genPermutationFromKey(int length) {
		// Uses keyData rather than signature, so slot changes do not affect this permutation.
		return nativeLib.N_GenPermutation(keyData, length);
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public void resetWorkingKey() {
		// Discards all slot changes; keyData must be non-null.
		workingKey = keyData.clone();
		signature = sign(salt, workingKey);
	}
}
