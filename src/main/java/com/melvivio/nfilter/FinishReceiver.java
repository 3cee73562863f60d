/*
 * Closes its NFilterChar host on any broadcast it receives. It adds NFilter.CANCELED to the
 * received intent, not the host's own, returns that intent as RESULT_CANCELED data, and finishes
 * the host.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvinix.const_;

public class FinishReceiver extends BroadcastReceiver {
	public final NFilterChar host;

	public FinishReceiver(NFilterChar nfc) {
		this.host = nfc;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.putExtra(SecureEditLayout.xorDecode(const_.S1(1900)), NFilter.CANCELED);
		host.setResult(Activity.RESULT_CANCELED, intent);
		host.finish();
	}
}
