package com.melvivio.nfilter;

import android.view.View;

public class HideClickListener3 implements View.OnClickListener {
	public final SecureKeypad keypad;

	public HideClickListener3(SecureKeypad secureKeypad) {
		keypad = secureKeypad;
	}

	@Override // View.OnClickListener
	public void onClick(View v) {
		// The keyboard view leaves the layout before listeners are notified.
		SecureKeypad.getKeypadContainer(keypad).setVisibility(View.GONE);
		SecureKeypad.callNotifyListeners(keypad, NFilter.CLOSEFOCUS);
	}

}
