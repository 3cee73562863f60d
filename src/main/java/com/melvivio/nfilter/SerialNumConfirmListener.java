/*
 * Handles the confirm click of an NFilterSerialNum activity. It logs the entered length, runs an
 * integrity check through ActivityHelper when the activity asks for one, and, when at least one
 * character was entered, packs the entry into the activity's result Intent and finishes. The
 * result holds the plain data under one or two keys depending on the secure setting, plus the
 * encrypted forms, the length, dummy data, an optional field name and the plain PIN.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class SerialNumConfirmListener implements View.OnClickListener {
    public final NFilterSerialNum activity;

    public SerialNumConfirmListener(NFilterSerialNum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb;

        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2507)));
        sb = new StringBuilder();
        sb.insert(0, ActivityHelper.decodeString(const_.S1(2508)));
        sb.append(this.activity.plainLength);
        NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), sb.toString());
        // The integrity check runs before the length test, so it happens even when nothing was
        // entered.
        if (NFilterSerialNum.isCheckIntegrity(this.activity)) {
            new ActivityHelper(this.activity).verifyAndLaunch(false);
        }

        // With a length of zero the click only logs and, if asked, checks integrity: no result is
        // set and the activity stays open.
        if (this.activity.plainLength != 0) {
            // The controller's listeners are cleared before the result is built; this branch
            // always ends by finishing the activity.
            this.activity.controller.clearListeners();

            // The plain data goes in under this key every time, and the secure branch below writes
            // the same value to it again.
            NFilterSerialNum.getIntentOf(this.activity).putExtra(FlagStorage.decodeString(const_.S1(2509)), this.activity.plainData);

            // Only when getPlainNormalDataOf is non-null is plainData decrypted through
            // NFilterUtils and added as a String under its own key.
            if (NFilterSerialNum.getPlainNormalDataOf(this.activity) != null) {
                NFilterSerialNum.getIntentOf(this.activity).putExtra(ActivityHelper.decodeString(const_.S1(2510)), new String(NFilterUtils.getInstance().decrypt(this.activity.plainData)));
            }

            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2511)) + NFilterSerialNum.isSecureOf(this.activity));
            // The secure flag picks the key: secure mode reuses the key above, otherwise the plain
            // data is also stored under a second key.
            if (NFilterSerialNum.isSecureOf(this.activity)) {
                NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2514)) + this.activity.plainData);
                NFilterSerialNum.getIntentOf(this.activity).putExtra(FlagStorage.decodeString(const_.S1(2509)), this.activity.plainData);
            } else {
                NFilterLOG.i(ActivityHelper.decodeString(const_.S1(2513)), FlagStorage.decodeString(const_.S1(2515)) + this.activity.plainData);
                NFilterSerialNum.getIntentOf(this.activity).putExtra(ActivityHelper.decodeString(const_.S1(2512)), this.activity.plainData);
            }

            NFilterSerialNum.getIntentOf(this.activity).putExtra(FlagStorage.decodeString(const_.S1(2516)), NFilterSerialNum.getAesEncDataOf(this.activity));

            NFilterSerialNum.getIntentOf(this.activity).putExtra(ActivityHelper.decodeString(const_.S1(2517)), this.activity.encData);
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2518)) + this.activity.encData);

            NFilterSerialNum.getIntentOf(this.activity).putExtra(FlagStorage.decodeString(const_.S1(2519)), this.activity.plainLength);

            NFilterSerialNum.getIntentOf(this.activity).putExtra(ActivityHelper.decodeString(const_.S1(2520)), this.activity.dummyData);


            // The field name is optional and is added as a String only when set.
            if (NFilterSerialNum.getFieldNameOf(this.activity) != null) {
                NFilterSerialNum.getIntentOf(this.activity).putExtra(FlagStorage.decodeString(const_.S1(2521)), new String(NFilterSerialNum.getFieldNameOf(this.activity)));
            }

            NFilterSerialNum.getIntentOf(this.activity).putExtra(ActivityHelper.decodeString(const_.S1(2522)), NFilterSerialNum.getPlainPin(this.activity));

            // set Result
            this.activity.setResult(Activity.RESULT_OK, NFilterSerialNum.getIntentOf(this.activity));

            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2523)), ActivityHelper.decodeString(const_.S1(2524)));

            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2523)), ActivityHelper.decodeString(const_.S1(2524)));
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2523)), ActivityHelper.decodeString(const_.S1(2524)));

            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2525)));
            // These reads take values back out of the Intent just filled, so the logs show what
            // the caller receives.
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2526)) + NFilterSerialNum.getIntentOf(this.activity).getStringExtra(FlagStorage.decodeString(const_.S1(2527))));
            NFilterLOG.i(ActivityHelper.decodeString(const_.S1(2513)), FlagStorage.decodeString(const_.S1(2528)) + NFilterSerialNum.getIntentOf(this.activity).getStringExtra(ActivityHelper.decodeString(const_.S1(2512))));
            NFilterLOG.i(FlagStorage.decodeString(const_.S1(2506)), ActivityHelper.decodeString(const_.S1(2529)) + NFilterSerialNum.getIntentOf(this.activity).getIntExtra(FlagStorage.decodeString(const_.S1(2519)), 0));

            NFilterLOG.i(ActivityHelper.decodeString(const_.S1(2524)), FlagStorage.decodeString(const_.S1(2523)));
            NFilterLOG.i(ActivityHelper.decodeString(const_.S1(2524)), FlagStorage.decodeString(const_.S1(2523)));
            NFilterLOG.i(ActivityHelper.decodeString(const_.S1(2524)), FlagStorage.decodeString(const_.S1(2523)));

            // cancel pending handler messages
            this.activity.timeoutHandler.removeMessages(100);
            // Messages 100 and 200 are both removed before finish, so neither runs against a
            // finished activity.
            this.activity.timeoutHandler.removeMessages(200);

            // Finish activity
            this.activity.finish();
        }
    }
}
