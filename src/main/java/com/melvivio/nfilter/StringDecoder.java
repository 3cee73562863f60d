/*
 * Offers four static helpers under different names that all behave alike, e.g. unscramble("x") and
 * decode("x") both give "x".
 */
package com.melvivio.nfilter;

public class StringDecoder {
	// The app's strings stay hidden: these decoders hand their argument back unchanged.
	public static String xorDecode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String reverseXor(String s) {
		return s;
	}
}
