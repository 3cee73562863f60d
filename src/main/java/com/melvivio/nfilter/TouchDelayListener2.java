/*
 * Posts a TouchDelayTask3 ahead of all queued messages on the SecureFieldLayout handler. It
 * returns false, so the view still handles the touch itself.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchDelayListener2 implements View.OnTouchListener {
	public final SecureFieldLayout host;

	public TouchDelayListener2(SecureFieldLayout layout) {
		this.host = layout;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		SecureFieldLayout.getHandler(host).postAtFrontOfQueue(
				new TouchDelayTask3(this, view));
		return false;
	}
}
