/*
 * On ACTION_UP, removes every message with what 0 from the NFilterKeypad handler. It returns false
 * for every action, so touch handling continues normally.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchUpListener implements View.OnTouchListener {
	public final NFilterKeypad host;

	public TouchUpListener(NFilterKeypad keypad) {
		this.host = keypad;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			host.handler.removeMessages(0);
		}
		return false;
	}
}
