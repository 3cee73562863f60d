/*
 * Ends the NFilterNum activity as cancelled whenever the broadcast arrives: the incoming intent
 * gets the CANCELED code under a decoded key and becomes the activity's result.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvinix.const_;

/**
 * NFilterNum's close broadcast: cancels the keypad as its exit button does.
 */
public class ActionReceiver extends BroadcastReceiver {
	public final NFilterNum host;

	public ActionReceiver(NFilterNum num) {
		this.host = num;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast's own intent is reused as the result, so any extras the sender put on it
		// go back too.
		intent.putExtra(FlagStorage.decodeString(const_.S1(1899)), NFilter.CANCELED);
		host.setResult(Activity.RESULT_CANCELED, intent);
		host.finish();
	}
}
