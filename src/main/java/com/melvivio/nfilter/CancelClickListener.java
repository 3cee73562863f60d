/*
 * Handles a cancel click on an NFilterChar screen. It drops pending handler messages with what
 * 100, stores NFilter.CANCELED in the screen's intent under a key from const_.S1, and finishes
 * with RESULT_CANCELED.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvinix.const_;

public class CancelClickListener implements View.OnClickListener {
	public final NFilterChar host;

	public CancelClickListener(NFilterChar nfc) {
		this.host = nfc;
	}

	@Override
	public void onClick(View view) {
		host.uiHandler.removeMessages(100);
		Intent intent = host.getIntent();
		intent.putExtra(NFilterCrypto.reverseXor(const_.S1(1876)), NFilter.CANCELED);
		host.setResult(Activity.RESULT_CANCELED, intent);
		host.finish();
	}
}
