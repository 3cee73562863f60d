/*
 * Debug-only logger. Each method writes an info line under a fixed tag, built from the class name
 * or a prefix plus the tag and message, and does nothing while debug is false.
 */
package com.melvivio.nfilter.util;

import android.util.Log;

import com.melvivio.nfilter.StringDecoder;
import com.cyvinix.const_;

/**
 * title : NFilterLOG
 * description : nFilter Log Class
 *
 */
public class NFilterLOG {
	/**
	 * Public and mutable, so any caller can switch all logging on at run time.
	 */
	public static boolean debug = false;

	public static void i(Class<?> cls, String tag, String message){
		if(debug){
			Log.i(SecurityHelper.unscramble(const_.S2(3155)), new StringBuilder().insert(0, cls.getSimpleName()).append(StringDecoder.unscramble(const_.S2(3156))).append(tag).append(SecurityHelper.unscramble(const_.S2(3157))).append(message).toString());
		}
	}
	public static void i(String tag, String message){
		if(debug){
			Log.i(StringDecoder.unscramble(const_.S2(3158)), new StringBuilder().insert(0, SecurityHelper.unscramble(const_.S2(3159))).append(tag).append(StringDecoder.unscramble(const_.S2(3160))).append(message).toString());
		}
	}
}
