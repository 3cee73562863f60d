/*
 * Reads the pin view's window position and passes its y, a decoded name and the keypad's button
 * size to setWeightedLayout.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

/**
 * Landscape twin of LocationReporter: places NFilterSerialNum's input panel once its root view is laid out.
 */
public class ReleaseLayoutRunnable implements Runnable {
	public final NFilterSerialNum owner;

	public ReleaseLayoutRunnable(NFilterSerialNum serialNum) {
		this.owner = serialNum;
	}

	@Override
	public void run() {
		int[] loc = new int[2];
		// The position is only meaningful once the view is laid out, which is why this runs as a
		// posted task.
		NFilterSerialNum.getPinViewOf(this.owner).getLocationInWindow(loc);
		NFilterSerialNum.getViewOf(this.owner).setWeightedLayout(NFilterCrypto.reverseXor(const_.S1(1875)), NFilterSerialNum.getKeypadOf(this.owner).getButtonSize(), loc[1]);
	}
}
