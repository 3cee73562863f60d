/*
 * Opens the option dialog: on click it builds a string map of the two resource ids, as decimal
 * text, plus three fixed decoded pairs, and hands it to a new NFilterDialog made for the host and
 * its package name.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.cyvinix.const_;

import java.util.HashMap;
import java.util.Map;

/**
 * NFilterSerialNum's image button: opens the option dialog with the two resource ids and three fixed
 * entries, as NumKeyClickListener does for NFilterNum.
 */
public class ImageClickListener implements View.OnClickListener {
	public final NFilterSerialNum host;
	public final int layoutId;
	public final int titleId;

	public ImageClickListener(NFilterSerialNum host, int layoutId, int titleId) {
		this.host = host;
		this.layoutId = layoutId;
		this.titleId = titleId;
	}

	@Override
	public void onClick(View v) {
		NFilterDialog dialog = new NFilterDialog(this.host, NFilterSerialNum.getPackageNameOf(this.host));
		// HashMap keeps one value per key, so if two decoded keys were equal only the later entry
		// would survive.
		Map<String, String> map = new HashMap<String, String>();
		// The id goes in as text, e.g. a layoutId of 2131 becomes "2131".
		map.put(NFilterTO.decode(const_.S1(2778)), this.layoutId + "");
		map.put(KeyRandomizer.decode(const_.S1(2779)), this.titleId + "");
		map.put(NFilterTO.decode(const_.S1(2780)), KeyRandomizer.decode(const_.S1(2781)));
		map.put(NFilterTO.decode(const_.S1(2782)), KeyRandomizer.decode(const_.S1(2783)));
		map.put(NFilterTO.decode(const_.S1(2784)), KeyRandomizer.decode(const_.S1(2785)));
		dialog.showCustomDialog(map);
	}
}
