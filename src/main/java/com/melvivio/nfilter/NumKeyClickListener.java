/*
 * Shows an NFilterDialog for the numpad and its app package on each click. The dialog gets a
 * string map whose keys, and three of its values, are decoded from fixed constants through
 * NFilterTO and KeyRandomizer.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.cyvinix.const_;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a new dialog on every click, passing its layout and title resource ids as decimal strings
 * together with three fixed entries.
 */
public class NumKeyClickListener implements View.OnClickListener {
	public final NFilterNum numpad;
	public final int layoutId;
	public final int titleId;

	public NumKeyClickListener(NFilterNum numpad, int layoutId, int titleId) {
		this.numpad = numpad;
		this.layoutId = layoutId;
		this.titleId = titleId;
	}

	@Override
	public void onClick(View v) {
		NFilterDialog dialog = new NFilterDialog(
				this.numpad,
                NFilterNum.getAppPackage(this.numpad)
		);

		// HashMap keeps no order, so the dialog can only rely on the keys; ids become strings by
		// concatenation, so 42 becomes "42".
		Map<String, String> map = new HashMap<String, String>();
		map.put(
				NFilterTO.decode(const_.S1( 2778 )),
				this.layoutId + ""
		);
		map.put(
				KeyRandomizer
				.decode(const_.S1( 2779 )),
				this.titleId + ""
		);
		map.put(
				NFilterTO.decode(const_.S1( 2780 )),
				KeyRandomizer
				.decode(const_.S1( 2781 ))
		);
		map.put(
				NFilterTO.decode(const_.S1( 2782 )),
				KeyRandomizer
				.decode(const_.S1( 2783 ))
		);
		map.put(
				NFilterTO.decode(const_.S1( 2784 )),
				KeyRandomizer
				.decode(const_.S1( 2785 ))
		);
		dialog.showCustomDialog(map);
	}
}
