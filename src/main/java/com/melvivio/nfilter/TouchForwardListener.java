/*
 * Feeds touches to the SecureKeypad gesture detector unless the input type is 2 or no detector
 * exists. It returns true, so the event is consumed either way.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchForwardListener implements View.OnTouchListener {
	public final SecureKeypad host;

	public TouchForwardListener(SecureKeypad keypad) {
		this.host = keypad;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (host.settings.getInputType() != 2
				&& SecureKeypad.getGestureDetector(host) != null) {
			SecureKeypad.getGestureDetector(host).onTouchEvent(event);
		}
		return true;
	}
}
