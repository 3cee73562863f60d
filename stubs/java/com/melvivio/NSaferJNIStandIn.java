package com.melvivio;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.modes.OFBBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Stand-in for the native library libNSaferJNI behind com.melvivio.NSaferJNI: stubs/native/NSaferJNI.c hands each
 * native method that NFilterCrypto calls to the static method of the same name here. SEED (OFB = 4, CFB = 5, zero IV)
 * restarts its stream for each byte, so a byte is enciphered the same way whatever its position: the keypads encrypt
 * key by key and decrypt the collected keys in one call. EC key pairs, ECDH key derivation, ECDSA signatures and
 * Base64 are BouncyCastle's. The vendor's own permutation, pad, key-gap and seed functions are plain deterministic
 * functions of their seed (SHA-256 in counter mode).
 * The licence call always refuses. Failures return null and set the status code.
 */
public final class NSaferJNIStandIn {
	static final int OK = 0;
	static final int LICENSE_REFUSED = -1;
	static final int FAILED = -2;

	private static int status = OK;

	private NSaferJNIStandIn() {
	}

	static int N_InitLicense() {
		return status = LICENSE_REFUSED;
	}

	static int N_GetStatusCode() {
		return status;
	}

	static byte[] N_Encrypt(int mode, byte[] key, byte[] data) {
		return seed(true, mode, key, data);
	}

	static byte[] N_Decrypt(int mode, byte[] key, byte[] data) {
		return seed(false, mode, key, data);
	}

	private static byte[] seed(boolean encrypt, int mode, byte[] key, byte[] data) {
		if (key == null || key.length != 16 || data == null || (mode != NSaferJNI.NS_SEED_OFB && mode != NSaferJNI.NS_SEED_CFB)) {
			return fail();
		}
		StreamCipher cipher = mode == NSaferJNI.NS_SEED_OFB ? new OFBBlockCipher(new SEEDEngine(), 128)
				: CFBBlockCipher.newInstance(new SEEDEngine(), 128);
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), new byte[16]));
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			cipher.reset();
			out[i] = cipher.returnByte(data[i]);
		}
		return ok(out);
	}

	private static X9ECParameters curve(int id) {
		String[] names = { null, null, null, "sect163k1", "sect113r1", "c2pnb163v1", "sect233r1", "sect283r1",
				"sect233k1", "sect283k1", "secp224r1", "secp256r1" };
		return id > 0 && id < names.length && names[id] != null ? ECNamedCurveTable.getByName(names[id]) : null;
	}

	private static ECDomainParameters domain(int id) {
		X9ECParameters p = curve(id);
		return p == null ? null : new ECDomainParameters(p.getCurve(), p.getG(), p.getN(), p.getH());
	}

	static byte[][] N_GenerateKeypair(int curve, int pointFormat) {
		ECDomainParameters domain = domain(curve);
		if (domain == null) {
			status = FAILED;
			return new byte[2][];
		}
		ECKeyPairGenerator generator = new ECKeyPairGenerator();
		generator.init(new ECKeyGenerationParameters(domain, new SecureRandom()));
		AsymmetricCipherKeyPair pair = generator.generateKeyPair();
		BigInteger d = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
		byte[] q = ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(pointFormat == NSaferJNI.NS_ECPT_COMPRESS);
		status = OK;
		return new byte[][] { BigIntegers.asUnsignedByteArray(BigIntegers.getUnsignedByteLength(domain.getN()), d), q };
	}

	/** ECDH of a private key and a public key; the SEED key is the first 16 bytes of SHA-256 of the shared x. */
	static byte[] N_DeriveKey(int curve, int pointFormat, byte[] privateKey, byte[] publicKey) {
		ECDomainParameters domain = domain(curve);
		try {
			ECDHBasicAgreement agreement = new ECDHBasicAgreement();
			agreement.init(privateKey(domain, privateKey));
			BigInteger shared = agreement.calculateAgreement(publicKey(domain, publicKey));
			byte[] secret = BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), shared);
			byte[] key = new byte[16];
			System.arraycopy(sha256(secret), 0, key, 0, 16);
			return ok(key);
		} catch (RuntimeException e) {
			return fail();
		}
	}

	static byte[] N_Sign(int curve, byte[] privateKey, byte[] data) {
		ECDomainParameters domain = domain(curve);
		try {
			ECDSASigner signer = new ECDSASigner();
			signer.init(true, privateKey(domain, privateKey));
			BigInteger[] rs = signer.generateSignature(sha256(data));
			int length = BigIntegers.getUnsignedByteLength(domain.getN());
			byte[] out = new byte[2 * length];
			BigIntegers.asUnsignedByteArray(rs[0], out, 0, length);
			BigIntegers.asUnsignedByteArray(rs[1], out, length, length);
			return ok(out);
		} catch (RuntimeException e) {
			return fail();
		}
	}

	/** 1 for a valid signature, 0 for an invalid one, FAILED when the arguments cannot be read. */
	static int N_Verify(int curve, byte[] publicKey, byte[] data, byte[] signature) {
		ECDomainParameters domain = domain(curve);
		try {
			int length = BigIntegers.getUnsignedByteLength(domain.getN());
			if (signature.length != 2 * length) {
				return status = FAILED;
			}
			ECDSASigner signer = new ECDSASigner();
			signer.init(false, publicKey(domain, publicKey));
			boolean valid = signer.verifySignature(sha256(data), BigIntegers.fromUnsignedByteArray(signature, 0, length),
					BigIntegers.fromUnsignedByteArray(signature, length, length));
			status = OK;
			return valid ? 1 : 0;
		} catch (RuntimeException e) {
			return status = FAILED;
		}
	}

	private static ECPrivateKeyParameters privateKey(ECDomainParameters domain, byte[] key) {
		BigInteger d = new BigInteger(1, key).mod(domain.getN());
		if (d.signum() == 0) {
			throw new IllegalArgumentException("private key is zero");
		}
		return new ECPrivateKeyParameters(d, domain);
	}

	private static ECPublicKeyParameters publicKey(ECDomainParameters domain, byte[] key) {
		return new ECPublicKeyParameters(domain.getCurve().decodePoint(key), domain);
	}

	/** A permutation of 0..length-1 drawn from the seed. */
	static byte[] N_GenPermutation(byte[] seed, int length) {
		if (seed == null || length <= 0 || length > 256) {
			return fail();
		}
		return ok(permutation(seed, length));
	}

	private static byte[] permutation(byte[] seed, int length) {
		byte[] order = new byte[length];
		for (int i = 0; i < length; i++) {
			order[i] = (byte) i;
		}
		byte[] r = stream(1, seed, 0, 4 * length);
		for (int i = length - 1; i > 0; i--) {
			int j = (int) (((r[4 * i] & 0xFFL) << 24 | (r[4 * i + 1] & 0xFF) << 16 | (r[4 * i + 2] & 0xFF) << 8
					| (r[4 * i + 3] & 0xFF)) % (i + 1));
			byte t = order[i];
			order[i] = order[j];
			order[j] = t;
		}
		return order;
	}

	/** count distinct positions out of 0..range-1. */
	static byte[] N_GenKeyGapString(byte[] seed, int count, int range) {
		if (seed == null || count < 0 || count > range || range > 256) {
			return fail();
		}
		byte[] gaps = new byte[count];
		System.arraycopy(permutation(seed, range), 0, gaps, 0, count);
		return ok(gaps);
	}

	/** length pad bytes of the seed's stream, from offset on. */
	static byte[] N_GenPadString(byte[] seed, int offset, int length) {
		return seed == null || offset < 0 || length < 0 ? fail() : ok(stream(2, seed, offset, length));
	}

	static byte[] N_GenRandFromSeed(byte[] seed, int length) {
		return seed == null || length < 0 ? fail() : ok(stream(3, seed, 0, length));
	}

	private static byte[] stream(int tag, byte[] seed, int offset, int length) {
		byte[] out = new byte[length];
		byte[] block = null;
		for (int i = 0; i < length; i++) {
			int pos = offset + i;
			if (block == null || pos % 32 == 0) {
				int counter = pos / 32;
				SHA256Digest digest = new SHA256Digest();
				digest.update((byte) tag);
				digest.update(seed, 0, seed.length);
				digest.update(new byte[] { (byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter }, 0, 4);
				block = new byte[32];
				digest.doFinal(block, 0);
			}
			out[i] = block[pos % 32];
		}
		return out;
	}

	private static byte[] sha256(byte[] data) {
		SHA256Digest digest = new SHA256Digest();
		digest.update(data, 0, data.length);
		byte[] out = new byte[32];
		digest.doFinal(out, 0);
		return out;
	}

	static void N_FHexDump(byte[] data, String filename, String header) {
		try (FileWriter out = new FileWriter(filename, true)) {
			out.write(header + "\n" + Hex.toHexString(data) + "\n");
			status = OK;
		} catch (IOException e) {
			status = FAILED;
		}
	}

	static String N_Base64Encode(byte[] data) {
		return data == null ? null : Base64.toBase64String(data);
	}

	static byte[] N_Base64Decode(String data) {
		try {
			return ok(Base64.decode(data));
		} catch (RuntimeException e) {
			return fail();
		}
	}

	private static byte[] ok(byte[] value) {
		status = OK;
		return value;
	}

	private static byte[] fail() {
		status = FAILED;
		return null;
	}
}
