/*
 * Long-press listener that replaces any queued message 0 on the keypad's handler with a fresh one.
 */
package com.melvivio.nfilter;

import android.view.View;

public class LongClickRestartListener implements View.OnLongClickListener
{
	public final NFilterKeypad keypad;

	public LongClickRestartListener(NFilterKeypad nFilterKeypad) {
		this.keypad = nFilterKeypad;
	}

	@Override
	public boolean onLongClick(View v) {
		keypad.handler.removeMessages(0);
		keypad.handler.sendEmptyMessage(0);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

}
