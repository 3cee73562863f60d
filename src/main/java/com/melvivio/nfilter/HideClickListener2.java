/*
 * Does the same hide action for SecureKeypadView2. It sets the keypad root to GONE and then
 * dispatches NFilter.CLOSEFOCUS, so the view is hidden before the close event runs.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideClickListener2 implements View.OnClickListener {
	public final SecureKeypadView2 host;

	public HideClickListener2(SecureKeypadView2 keypad) {
		this.host = keypad;
	}

	@Override
	public void onClick(View view) {
		SecureKeypadView2.getKeypadRoot(host).setVisibility(View.GONE);
		SecureKeypadView2.dispatchKeyOf(host, NFilter.CLOSEFOCUS);
	}
}
