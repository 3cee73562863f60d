/*
 * When a touch on a SecureKeypad key ends, pending message 0 is removed from the keypad's handler;
 * returning false leaves the event to other listeners.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchReleaseListener2 implements android.view.View.OnTouchListener {

	public final SecureKeypad owner;
	
	public TouchReleaseListener2(SecureKeypad owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			owner.handler.removeMessages(0);
		}

		return false;
	}

}
