/*
 * Handles an exit click on an NFilterNum screen. It removes queued handler messages 100 and 200 so
 * they cannot fire after closing, stores NFilter.CANCELED in the screen's intent, and finishes
 * with RESULT_CANCELED.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvinix.const_;

public class ExitClickListener implements View.OnClickListener {
	public final NFilterNum host;

	public ExitClickListener(NFilterNum num) {
		this.host = num;
	}

	@Override
	public void onClick(View view) {
		host.handler.removeMessages(100);
		host.handler.removeMessages(200);
		Intent intent = host.getIntent();
		intent.putExtra(
				FlagStorage.decodeString(const_.S1(1899)), NFilter.CANCELED);
		host.setResult(Activity.RESULT_CANCELED, intent);
		host.finish();
	}
}
