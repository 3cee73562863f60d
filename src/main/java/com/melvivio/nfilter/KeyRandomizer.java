package com.melvivio.nfilter;

import android.app.Activity;

public class KeyRandomizer {
	private final Activity activity;

	public KeyRandomizer(Activity activity) {
		this.activity = activity;
	}

	// The app's strings stay hidden: this decoder hands its argument back unchanged.
	public static String decode(String s) {
		return s;
	}
}
