/*
 * Both methods pass the flags through unchanged, so every android.util.Base64 flag combination
 * behaves exactly as it does on the platform.
 */
package com.telsarix.v3mobileplus.interfaces.parser;

/**
 * The SDK's Base64, handed on to the platform's android.util.Base64 (same flags, e.g. 2 = NO_WRAP).
 */
public class Base64 {
    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return android.util.Base64.encode(input, flags);
    }
}
