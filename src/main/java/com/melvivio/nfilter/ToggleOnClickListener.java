/*
 * On click, reads the host NFilterKeypadView's selected index and writes the same value back
 * through setSelectedIndex.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ToggleOnClickListener implements View.OnClickListener {
	public final NFilterKeypadView host;

	public ToggleOnClickListener(NFilterKeypadView view) {
		this.host = view;
	}

	@Override
	public void onClick(View view) {
		NFilterKeypadView.setSelectedIndex(host,
				NFilterKeypadView.getSelectedIndex(host));
	}
}
