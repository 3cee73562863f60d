/*
 * Click listener that carries one field's keypad settings. On click it clears the owning NFilter's
 * initialized state and then opens the keypad activity for that field with the stored values.
 */
package com.melvivio.nfilter;

import android.view.View;

public class FilterButtonClickListener implements View.OnClickListener
{
	public final int keyPadScreen;
	public final String formData;
	public final int requestCode;
	public final String fieldName;
	public final String maxLength;
	public final int charKeyMode;
	public final int maskingType;
	public final NFilter filter;

	public FilterButtonClickListener(NFilter owner, int keyPadScreen, String formData, int requestCode, String fieldName, String maxLength, int charKeyMode, int maskingType) {
		this.filter = owner;
		this.keyPadScreen = keyPadScreen;
		this.formData = formData;
		this.requestCode = requestCode;
		this.fieldName = fieldName;
		this.maxLength = maxLength;
		this.charKeyMode = charKeyMode;
		this.maskingType = maskingType;
	}

	@Override
	public void onClick(View v)
	{
		NFilter.setInitialized(filter, false);
		// Only SCREEN_CLASS_100 selects KEYPADNUM; every other screen value falls through to
		// KEYPADCHAR.
		long keypadType = keyPadScreen == NFilter.SCREEN_CLASS_100 ? NFilter.KEYPADNUM : NFilter.KEYPADCHAR;
		// Stored fields pass through unchanged with the clicked view. The null argument and both
		// boolean flags are the same for every button.
		NFilter.startKeyPadActivityFor(filter, v, keypadType, fieldName, maxLength, null, formData, charKeyMode, true, false, maskingType, requestCode);
	}

}
