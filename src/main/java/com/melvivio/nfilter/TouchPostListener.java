/*
 * Works like TouchDelayListener but queues a TouchDelayTask. The task goes to the front of the
 * SecureEditLayout handler queue, and the touch is not consumed.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchPostListener implements View.OnTouchListener {
	public final SecureEditLayout host;

	public TouchPostListener(SecureEditLayout layout) {
		this.host = layout;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		SecureEditLayout.getHandler(host).postAtFrontOfQueue(
				new TouchDelayTask(this, view));
		return false;
	}
}
