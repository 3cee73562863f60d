/*
 * Keeps one SecureKeypad and never reads the clicked view, so any button can share this listener
 * to move to the next field.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadNextFocusClickListener implements View.OnClickListener {
	
	public final SecureKeypad keypad;
	
	public SecureKeypadNextFocusClickListener(SecureKeypad current) {
		keypad = current;
	}
	
	/**
	 * 클릭 시 NEXTFOCUS 값을 키패드의 리스너로 전달한다.
	 */
	@Override
	public void onClick(View view) {
		SecureKeypad.callNotifyListeners(keypad, NFilter.NEXTFOCUS);
	}
	
}
