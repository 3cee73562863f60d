/*
 * Builds its own FilterButtonClickListener from the same eight arguments and calls it when focus
 * arrives, so gaining focus and clicking open the keypad the same way.
 */
package com.melvivio.nfilter;

import android.view.View;

/**
 * Opens the keypad as a click on the field does, when the field gains focus.
 */
public class ScreenFocusChangeListener implements View.OnFocusChangeListener {
	public final FilterButtonClickListener clickListener;

	public ScreenFocusChangeListener(NFilter owner, int keyPadScreen, String formData, int requestCode, String fieldName, String maxLength, int charKeyMode, int maskingType) {
		this.clickListener = new FilterButtonClickListener(owner, keyPadScreen, formData, requestCode, fieldName, maxLength, charKeyMode, maskingType);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus does nothing; the keypad is not closed here.
		if (hasFocus) {
			clickListener.onClick(v);
		}
	}
}
