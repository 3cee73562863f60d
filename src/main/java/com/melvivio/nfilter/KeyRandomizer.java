/*
 * Wraps one NFilterCrypto that all methods share: the constructor makes a key pair and a first
 * session, verify or load derive a key against a remote public key, finish or reset switch the
 * working key, and the random and encode methods draw on that same state until release.
 */
package com.melvivio.nfilter;

import android.app.Activity;

/**
 * The random source and public-key cipher behind every keypad: key orders, gap positions, decoys and the
 * encoded output, all drawn through NFilterCrypto. Each instance holds its own EC key pair; the session key
 * is derived from it and, once a public key is loaded (verify/load, then finish), from that key.
 */
public class KeyRandomizer {
	private final NFilterCrypto crypto = new NFilterCrypto();
	/**
	 * Index 1 is the half getPrefix sends out; index 0 is the half paired with the other side's
	 * key in load.
	 */
	private final byte[][] keyPair;

	public KeyRandomizer(Activity activity) {
		keyPair = crypto.generateKeypair();
		// The first session comes from this device's own pair alone.
		crypto.deriveSession(keyPair[0], keyPair[1]);
	}

	// The app's strings stay hidden: this decoder hands its argument back unchanged.
	public static String decode(String s) {
		return s;
	}

	/** Fetches the Base64 public key from the config page at xmlUrl and checks it: true when a session key can be derived with it. */
	public boolean verify(String xmlUrl) {
		// The key is the text of the <a> element of the config page at xmlUrl; XmlParseTask gives "" on any failure.
		String publicKey;
		try {
			// get() waits for the task to finish, so verify returns only after the fetch ends; an
			// interrupt or task failure lands in the catch and gives false.
			publicKey = new XmlParseTask().execute(xmlUrl).get();
		} catch (Exception e) {
			return false;
		}
		if (publicKey.equals("")) {
			return false;
		}
		load(publicKey);
		// Success is judged by getKeyData alone, since load itself reports nothing.
		return crypto.getKeyData() != null;
	}

	public void load(String publicKey) {
		crypto.deriveKey(keyPair[0], crypto.base64Decode(publicKey));
	}

	/** Takes the key derived by verify/load into use (throws NullPointerException when there is none). */
	public void finish() {
		// finish and reset make the same call.
		crypto.resetWorkingKey();
	}

	/** A new order of the keys 0..n-1, or null on failure. */
	public byte[] randomKeyOrder(int n) {
		return crypto.createPermutation(n);
	}

	/** count+1 distinct positions out of 0..last. */
	public byte[] randomPositions(int count, int last) {
		// Both arguments grow by one: count 3 and last 9 ask for 4 positions out of 10 slots.
		return crypto.genKeyGapString(count + 1, last + 1);
	}

	/** {length in min..max, slot below length}: the size of a decoy run and the slot of the real key in it. */
	public byte[] nextRandomBytes(int min, int max) {
		byte[] r = crypto.genRandomFromSeed(2);
		// The & 0xFF keeps bytes unsigned. With min 1, max 10 and r = {47, 9}: length = 1 + 47 %
		// 10 = 8, slot = 9 % 8 = 1. A min of 0 could give length 0 and a division by zero in the
		// slot step.
		int length = min + (r[0] & 0xFF) % (max - min + 1);
		return new byte[] { (byte) length, (byte) ((r[1] & 0xFF) % length) };
	}

	/** n decoy bytes. */
	public byte[] createRandomBytes(int n) {
		return crypto.genPadString(0, n);
	}

	/** n decoy digits 0..9. */
	public int[] randomDigits(int n) {
		byte[] bytes = createRandomBytes(n);
		int[] digits = new int[n];
		for (int i = 0; i < n; i++) {
			// Unsigned value mod 10, e.g. byte -56 is 200 and gives digit 0.
			digits[i] = (bytes[i] & 0xFF) % 10;
		}
		return digits;
	}

	/** The head of the encoded output: this side's public key, for the receiver to derive the session key. */
	public String getPrefix() {
		return crypto.base64Encode(keyPair[1]);
	}

	/**
	 * The result holds the ciphertext only; the public key from getPrefix is not in it.
	 */
	public String encode(byte[] data) {
		return crypto.base64Encode(crypto.encrypt(data));
	}

	public String getSessionKey() {
		return crypto.base64Encode(crypto.getKeyData());
	}

	public void reset() {
		crypto.resetWorkingKey();
	}

	/** Steps the decoy source back by one key. */
	public void removeLast() {
		crypto.decrementSlot(17);
	}

	public void release() {
		crypto.release();
	}
}
