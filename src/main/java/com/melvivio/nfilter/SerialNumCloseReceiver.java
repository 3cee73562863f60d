package com.melvivio.nfilter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvinix.const_;

public class SerialNumCloseReceiver extends BroadcastReceiver {
    public final NFilterSerialNum serialNum;

    public SerialNumCloseReceiver(NFilterSerialNum serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast intent is reused as the result data, and the result must be set before
        // finish() to reach the caller.
        intent.putExtra(FlagStorage.decodeString(const_.S1(2393)), NFilter.CANCELED);
        serialNum.setResult(Activity.RESULT_CANCELED, intent);
        serialNum.finish();
    }
}
