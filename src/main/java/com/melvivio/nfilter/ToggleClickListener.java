/*
 * Copies the clicked ToggleButton's checked state into the host NFilterDialog's flag, then sets
 * the button from that flag, so both end up equal.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.ToggleButton;

public class ToggleClickListener implements View.OnClickListener {
	public final NFilterDialog host;

	public ToggleClickListener(NFilterDialog dialog) {
		this.host = dialog;
	}

	@Override
	public void onClick(View view) {
		NFilterDialog.setChecked(host, ((ToggleButton) view).isChecked());
		((ToggleButton) view).setChecked(NFilterDialog.isChecked(host));
	}
}
