/*
 * Does what SecureKeypadViewShuffleClickListener does and also notifies the listeners afterwards.
 */
package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadViewReplaceClickListener implements View.OnClickListener {
	
	public final SecureKeypadView keypadView;
	
	public SecureKeypadViewReplaceClickListener(SecureKeypadView current) { keypadView = current; }
	
	/**
	 * 새 키 배열을 만들어 적용한 뒤 REPLACE_CLICK 값을 넘긴다.
	 */
	@Override
	public void onClick(View view) {
		SecureKeypadView.updateKeysOf(keypadView, SecureKeypadView.generatePermutationOf(keypadView), true);
		// Listeners hear REPLACE_CLICK only after updateKeysOf returns, so the new layout is
		// already in place.
		SecureKeypadView.notifyListenersOf(keypadView, NFilter.REPLACE_CLICK);
	}
	
}
