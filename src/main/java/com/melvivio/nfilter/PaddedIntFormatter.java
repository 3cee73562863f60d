/*
 * Formats an int for two-digit display. Values below 10, negatives included, get a const_.S1
 * prefix; all others are plain decimal.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

public class PaddedIntFormatter {
	public String formatTwoDigits(int value) {
		if (value < 10) {
			return new StringBuilder().insert(0, ViewUtils.xorDecode(const_.S1(1874))).append(value).toString();
		}
		return new StringBuilder().append(value).append("").toString();
	}
}
