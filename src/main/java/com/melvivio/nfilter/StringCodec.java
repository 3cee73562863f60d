/*
 * Holds one stateless static helper, callable without an instance.
 */
package com.melvivio.nfilter;

public class StringCodec {
	// The app's strings stay hidden: this decoder hands its argument back unchanged.
	public static String decode(String s) {
		return s;
	}
}
