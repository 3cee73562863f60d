/*
 * Java binding to a native library named NSaferJNI. A static initializer loads it when the class
 * is first used and ends the process if loading fails. Every constructor call runs the native
 * license setup first. Most methods are native declarations for license checks, Base64,
 * block-cipher modes, key derivation, HMAC, RSA and elliptic-curve keys and signatures, chosen by
 * the int constants declared here. The two Java-side check overloads store product name, date,
 * host ID and IP address through the native setters before running the check, so those setters
 * must come before the single-argument check.
 */
package com.melvivio;

import com.cyvinix.const_;

public class NSaferJNI {

	static {
		try {
			// UnsatisfiedLinkError must be caught as well as Exception, because a missing or
			// unloadable library raises an Error, not an Exception. Either case prints two
			// messages to standard error and exits with status 1.
			System.loadLibrary("NSaferJNI");
		} catch (Exception | UnsatisfiedLinkError e) {
			System.err.println(const_.S1(386));
			System.err.println(new StringBuilder(const_.S1(387)).append(e.toString()).toString());
			System.exit(1);
		}
	}

	/**
	 * Every instance calls the private native N_InitLicense before any other method is used on it,
	 * and its int result is discarded.
	 */
	public NSaferJNI() {
		this.N_InitLicense();
	}
	public static final String NSAFERJNI_VERSION = "1.4.2";

	// HMAC algorithm types
	public static final int NS_SHA256_HMAC = 1;
	public static final int NS_SHA384_HMAC = 2;
	public static final int NS_SHA512_HMAC = 3;

	// Contexts
	public static final int NSO_CTX_SEED_MAC = 0x6;
	public static final int NSO_CTX_SEED_PAD_MAC = 0x7;

	// Encryption mode
	public static final int NS_SEED_ECB = 1;
	public static final int NS_SEED_CBC = 2;
	public static final int NS_SEED_CBC_PAD = 3;
	public static final int NS_SEED_OFB = 4;
	public static final int NS_SEED_CFB = 5;

	// RSA keytypes
	public static final int NSF_RSA_PRIMETYPE_PQ = 0;
	public static final int NSF_RSA_PRIMETYPE_PPQ = 1;

	/* Elliptic Curve */

	// EC Types
	public static final int NS_WTLS_EC_1 = 1;
	public static final int NS_WTLS_EC_3 = 3;
	public static final int NS_WTLS_EC_4 = 4;
	public static final int NS_WTLS_EC_5 = 5;
	public static final int NS_EC_B233 = 6;
	public static final int NS_EC_B283 = 7;
	public static final int NS_EC_K233 = 8;
	public static final int NS_EC_K283 = 9;
	public static final int NS_EC_P224 = 10;
	public static final int NS_EC_P256 = 11;

	// Point format
	public static final int NS_ECPT_COMPRESS = 2;
	public static final int NS_ECPT_UNCOMPRESS = 4;
	public static final int NS_ECPT_HYBRID = 6;

	/**
	 * Called only from the constructor.
	 */
	private native int N_InitLicense();

	public native int N_Init(byte[] license);

	public native int N_SetLicenseProductName(byte[] productname);

	public native int N_SetLicenseDate(byte[] date);

	public native int N_SetLicenseHostID(byte[] hostid);

	public native int N_SetLicenseIPAddress(byte[] ipaddress);

	public native int N_GetStatusCode();

	public native String N_GetLicense(byte[] data);

	public native String N_GetLicenseFromData(byte[] data);

	public native String N_GetVersion();

	public native void N_HexDump(byte[] data, String header);

	public native void N_FHexDump(byte[] data, String filename, String header);

	public native byte[][] N_RSA_GenerateKeypair(int primetype, int nbits);

	public native byte[] N_RSA_Decrypt(int mode, byte[] privateKey, byte[] data);

	public native int N_NSHCCheck(byte[] license);

	/**
	 * Sets the four license attributes in a fixed order, then runs the native check and returns
	 * its status. The setter results are ignored, so a failing setter does not stop the check.
	 */
	public int N_NSHCCheck(byte[] license, byte[] productName, byte[] date, byte[] hostId, byte[] ipAddress) {
		N_SetLicenseProductName(productName);
		N_SetLicenseDate(date);
		N_SetLicenseHostID(hostId);
		N_SetLicenseIPAddress(ipAddress);
		return N_NSHCCheck(license);
	}

	public native int N_NSHCCheckData(byte[] licenseData);

	/**
	 * Runs the same setter sequence as the overload above, but ends in the data-based check
	 * N_NSHCCheckData instead of N_NSHCCheck.
	 */
	public int N_NSHCCheckData(byte[] licenseData, byte[] productName, byte[] date, byte[] hostId, byte[] ipAddress) {
		N_SetLicenseProductName(productName);
		N_SetLicenseDate(date);
		N_SetLicenseHostID(hostId);
		N_SetLicenseIPAddress(ipAddress);
		return N_NSHCCheckData(licenseData);
	}

	public native byte[] N_Base64Decode(String data);

	public native String N_Base64Encode(byte[] data);

	public native byte[] N_Encrypt(int mode, byte[] key, byte[] data);

	public native byte[] N_Decrypt(int mode, byte[] key, byte[] data);

	public native byte[] N_DeriveKey(int algorithm, int length, byte[] input, byte[] salt);

	public native byte[] N_GenKeyGapString(byte[] input, int offset, int length);

	public native byte[] N_GenPadString(byte[] input, int offset, int length);

	public native byte[] N_GenPermutation(byte[] seed, int length);

	public native byte[] N_GenRandFromSeed(byte[] seed, int length);

	public native byte[] N_HMAC_Sign(int algorithm, byte[] key, byte[] data);

	public native int N_HMAC_Verify(int algorithm, byte[] key, byte[] data, byte[] signature);

	public native byte[][] N_GenerateKeypair(int curve, int pointFormat);

	public native byte[][] N_PublicKeyExport(byte[] key);

	public native byte[] N_PublicKeyImport(byte[] keyX, byte[] keyY);

	public native byte[] N_Sign(int curve, byte[] privateKey, byte[] data);

	public native int N_Verify(int curve, byte[] publicKey, byte[] data, byte[] signature);

}
