/*
 * Posts a TouchDelayTask2 for the touched view to the front of the host SecureEditLayout's handler
 * queue. It returns false, so normal touch handling continues.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchDelayListener implements View.OnTouchListener {
	public final SecureEditLayout host;

	public TouchDelayListener(SecureEditLayout layout) {
		this.host = layout;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		SecureEditLayout.getHandler(host).postAtFrontOfQueue(
				new TouchDelayTask2(this, view));
		return false;
	}
}
