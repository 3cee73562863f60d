/*
 * String helpers that treat null as empty, so callers get "" instead of null.
 */
package com.melvivio.nfilter;

public class StringUtils {
    public static String nullToEmpty(String str) {
        if (isNotEmpty(str)) {
            return str;
        }
        return "";
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
