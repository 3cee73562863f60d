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
		keypad.d.removeMessages(0);
		keypad.d.sendEmptyMessage(0);
		return true;
	}

}
