/*
 * Reads the root view's window position and passes its y, a decoded group name and the keypad's
 * button size to layoutWithGroup; it is posted so it runs after layout.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

/**
 * Portrait twin of LocationRunnable: places NFilterNum's input panel once its root view is laid out.
 */
public class PortraitRunnable implements Runnable {
	public final NFilterNum host;

	public PortraitRunnable(NFilterNum num) {
		this.host = num;
	}

	@Override
	public void run() {
		int[] location = new int[2];
		// Only location[1], the y offset in the window, is used.
		NFilterNum.getRootView(host).getLocationInWindow(location);
		NFilterNum.getKeypadView(host).layoutWithGroup(
				NFilterSettings.decode(const_.S2(3150)),
				NFilterNum.getKeypad(host).getButtonSize(), location[1]);
	}
}
