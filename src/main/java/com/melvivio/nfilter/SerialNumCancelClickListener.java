/*
 * Ends NFilterSerialNum as cancelled, the same steps ActionReceiver takes for NFilterNum, except
 * that the result is the activity's own launch intent.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvinix.const_;

/**
 * NFilterSerialNum's right button: cancels the keypad (RESULT_CANCELED with code 110).
 */
public class SerialNumCancelClickListener implements View.OnClickListener {
	public final NFilterSerialNum host;

	public SerialNumCancelClickListener(NFilterSerialNum serialNum) {
		this.host = serialNum;
	}

	@Override
	public void onClick(View view) {
		Intent intent = host.getIntent();
		// Extras already on the launch intent go back with the result too.
		intent.putExtra(FlagStorage.decodeString(const_.S1(2393)), NFilter.CANCELED);
		host.setResult(Activity.RESULT_CANCELED, intent);
		host.finish();
	}
}
