package com.melvivio.nfilter;

import android.view.View;

public class ModeClickListener implements View.OnClickListener {
	
	public final SecureKeypad keypad;
	
	public ModeClickListener(SecureKeypad current) {
		keypad = current;
	}
	
	/**
	 * 클릭 시 고정된 상태 값을 키패드로 전달한다.
	 */
	@Override
	public void onClick(View view) {
		SecureKeypad.callNotifyListeners(keypad, 660169175562888022L);
	}
	
}
