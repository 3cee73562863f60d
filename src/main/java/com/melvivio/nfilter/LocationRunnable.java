/*
 * Reads the host root view's position in its window. It passes the vertical coordinate, the keypad
 * button size and a const_.S1 string to the keypad view's layoutWithGroup.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

public class LocationRunnable implements Runnable {
	public final NFilterNum host;

	public LocationRunnable(NFilterNum num) {
		this.host = num;
	}

	@Override
	public void run() {
		// getLocationInWindow fills index 0 with x and index 1 with y; only y is used below.
		int[] location = new int[2];
		NFilterNum.getRootView(host).getLocationInWindow(location);
		NFilterNum.getKeypadView(host).layoutWithGroup(
				NFilterCrypto.reverseXor(const_.S1(1875)),
				NFilterNum.getKeypad(host).getButtonSize(), location[1]);
	}
}
