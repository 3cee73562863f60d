package com.melvivio.nfilter;

import android.view.View;

public class HideClickListener3 implements View.OnClickListener {
	public final SecureKeypad keypad;

	public HideClickListener3(SecureKeypad secureKeypad) {
		keypad = secureKeypad;
	}

	@Override // View.OnClickListener
	public void onClick(View v) {
		// 8 is View.GONE, so the keyboard view leaves the layout before listeners are notified.
		SecureKeypad.getKeypadContainer(keypad).setVisibility(8);
		SecureKeypad.callNotifyListeners(keypad, 203009789166367937L);
	}

}
