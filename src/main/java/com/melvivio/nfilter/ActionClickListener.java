/*
 * Handles a click on the action key. It first closes the keypad's popups, then selects one target
 * mode in two cases: when the current mode is the first constant checked, or when the input type
 * is not 2 and the current mode is not the excluded constant.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
	
	public final SecureKeypad keypad;
	
	public ActionClickListener(SecureKeypad current) { keypad = current; }
	
	@Override
	public void onClick(View view) {
		SecureKeypad.closePopups(keypad);
		
		// 입력을 확정한 뒤 현재 상태 값과 설정 타입에 따라 상태를 바꾼다.
		if (SecureKeypad.getCurrentMode(keypad) == -7938207085153043026L)
			SecureKeypad.selectMode(keypad, -8357371130264045198L);
		else if (keypad.settings.getInputType() != 2 && SecureKeypad.getCurrentMode(keypad) != -4249568308525616876L)
			SecureKeypad.selectMode(keypad, -8357371130264045198L);
	}
	
}
