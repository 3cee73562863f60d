package com.melvivio.nfilter;

import android.view.View;

public class FilterButtonClickListener implements View.OnClickListener
{
	public final int position;
	public final String tag;
	public final int count;
	public final String label;
	public final String value;
	public final int kind;
	public final int style;
	public final NFilter filter;

	public FilterButtonClickListener(NFilter owner, int position, String tag, int count, String label, String value, int kind, int style) {
		this.filter = owner;
		this.position = position;
		this.tag = tag;
		this.count = count;
		this.label = label;
		this.value = value;
		this.kind = kind;
		this.style = style;
	}

	@Override
	public void onClick(View v)
	{
		NFilter.setInitialized(filter, false);
		// the fields hold (keyPadScreen, formData, requestCode, fieldName, maxLength, charKeyMode, maskingType)
		long keypadType = position == NFilter.SCREEN_CLASS_100 ? NFilter.KEYPADNUM : NFilter.KEYPADCHAR;
		NFilter.startKeyPadActivityFor(filter, v, keypadType, label, value, null, tag, kind, true, false, style, count);
	}

}
