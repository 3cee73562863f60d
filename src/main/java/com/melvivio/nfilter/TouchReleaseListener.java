/*
 * On ACTION_UP, removes every message with what 0 from the SecureKeypadView handler. It never
 * consumes the event, so the view still receives it.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchReleaseListener implements View.OnTouchListener {
	public final SecureKeypadView host;

	public TouchReleaseListener(SecureKeypadView view) {
		this.host = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			host.handler.removeMessages(0);
		}
		return false;
	}
}
