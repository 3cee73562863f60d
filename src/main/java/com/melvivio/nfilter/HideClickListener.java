/*
 * Hides the host NFilterKeypadView's keypad layout with GONE, which also frees its space, and then
 * submits NFilter.CLOSEFOCUS through that view.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideClickListener implements View.OnClickListener {
	public final NFilterKeypadView host;

	public HideClickListener(NFilterKeypadView view) {
		this.host = view;
	}

	@Override
	public void onClick(View view) {
		NFilterKeypadView.getKeypadLayout(host).setVisibility(View.GONE);
		NFilterKeypadView.submitWith(host, NFilter.CLOSEFOCUS);
	}
}
