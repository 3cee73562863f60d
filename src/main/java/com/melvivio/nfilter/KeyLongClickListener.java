/*
 * On a long press, removes any pending message 0 from the keypad view's handler and sends a fresh
 * one. It returns true, which consumes the long press so no click follows.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeyLongClickListener implements View.OnLongClickListener {
	
	public final NFilterKeypadView keypadView;
	
	public KeyLongClickListener(NFilterKeypadView current) { keypadView = current; }
	
	@Override
	public boolean onLongClick(View view) {
		// 대기 중인 메시지를 지우고 같은 메시지를 다시 보낸다.
		keypadView.handler.removeMessages(0);
		
		keypadView.handler.sendEmptyMessage(0);
		return true;
	}
	
}
