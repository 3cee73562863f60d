/*
 * Loads the AppSuit native library once, when this class is first initialized.
 */
package com.cyvinix;

public class const_ {
	static {
		System.loadLibrary("AppSuit"); //so file
	}

	public static native void q();
	public static native String S1(int i);
	public static native String S2(int i);
}
