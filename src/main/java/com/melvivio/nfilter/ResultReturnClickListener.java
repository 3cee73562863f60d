/*
 * Confirm handler for the character keypad. It may run a license check first. With at least one
 * entered character, it fills the launch intent with the input in several forms plus length, dummy
 * data, hash salt and field name, sets RESULT_OK, logs a summary, drops pending message 100 and
 * finishes.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class ResultReturnClickListener implements View.OnClickListener
{
	public final NFilterChar activity;

	public ResultReturnClickListener(NFilterChar owner) {
		this.activity = owner;
	}


	@Override
	public void onClick(View v)
	{
		String tag = const_.S1(2680);
		NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2681)));
		NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2682)) + NFilterChar.getPlainLength(activity));
		// Runs before the length test, so the check happens even on empty input.
		if(NFilterChar.isLicenseCheck(activity)) {
			new ActivityHelper(activity).verifyAndLaunch(false);
		}

		// With zero length no result is set and the activity stays open.
		if(NFilterChar.getPlainLength(activity) > 0) {
			// The guard tests the plain normal data, but the stored value is the decrypted
			// getPlainData output turned into a String.
			if(NFilterChar.getPlainNormalData(activity) != null) {
				NFilterChar.getLaunchIntent(activity)
						.putExtra(ViewUtils.xorDecode(const_.S1(2683)), new String(NFilterUtils.getInstance().decrypt(NFilterChar.getPlainData(activity))));
			}
			String logTag = const_.S1(2684);
			NFilterLOG.i(StringCodec.decode(logTag), ViewUtils.xorDecode(const_.S1(2685)) + NFilterChar.isSecureFlag(activity));
			String securePlainKey = const_.S1(2686);
			// Raw plain data goes into the intent only when the secure flag is set; otherwise just
			// a log line is written.
			if(NFilterChar.isSecureFlag(activity)) {
				NFilterLOG.i(StringCodec.decode(logTag), ViewUtils.xorDecode(const_.S1(2687)));
				NFilterChar.getLaunchIntent(activity).putExtra(StringCodec.decode(securePlainKey), NFilterChar.getPlainData(activity));
			} else {
				NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2688)));
			}

			String encDataKey = const_.S1(2689);
			// Both encrypted forms are always added once length is positive. encDataKey stays in a
			// local so the summary below can read the same extra back.
			NFilterChar.getLaunchIntent(activity).putExtra(ViewUtils.xorDecode(encDataKey), NFilterChar.getEncData(activity));
			NFilterChar.getLaunchIntent(activity).putExtra(StringCodec.decode(const_.S1(2690)), NFilterChar.getAesEncData(activity));

			NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2691)) + NFilterChar.getEncData(activity));
			String plainLengthKey = const_.S1(2692);
			// plainLengthKey is kept so the log below reads this extra back with default 0.
			NFilterChar.getLaunchIntent(activity).putExtra(ViewUtils.xorDecode(plainLengthKey), NFilterChar.getPlainLength(activity));
			NFilterChar.getLaunchIntent(activity).putExtra(StringCodec.decode(const_.S1(2693)), NFilterChar.getDummyData(activity));
			NFilterChar.getLaunchIntent(activity).putExtra(ViewUtils.xorDecode(const_.S1(2694)), NFilterChar.getHashSalt(activity));

			NFilterLOG.i(StringCodec.decode(logTag), ViewUtils.xorDecode(const_.S1(2695)) + NFilterChar.getHashSalt(activity));

			// The field name extra is added only when its bytes exist.
			if(NFilterChar.getFieldNameBytes(activity) != null) {
				NFilterChar.getLaunchIntent(activity).putExtra(StringCodec.decode(const_.S1(2696)), new String(NFilterChar.getFieldNameBytes(activity)));
			}

			// Must come before finish so the caller receives RESULT_OK with this intent.
			activity.setResult(Activity.RESULT_OK, NFilterChar.getLaunchIntent(activity));

			String dividerTag = const_.S1(2697);
			String dividerText = const_.S1(2698);
			NFilterLOG.i(ViewUtils.xorDecode(dividerTag), StringCodec.decode(dividerText));
			NFilterLOG.i(ViewUtils.xorDecode(dividerTag), StringCodec.decode(dividerText));
			NFilterLOG.i(ViewUtils.xorDecode(dividerTag), StringCodec.decode(dividerText));
			NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2699)));
			// Values are read back from the intent, so the log shows exactly what was stored.
			NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2700)) + NFilterChar.getLaunchIntent(activity).getStringExtra(ViewUtils.xorDecode(encDataKey)));
			NFilterLOG.i(StringCodec.decode(logTag), ViewUtils.xorDecode(const_.S1(2701)));
			NFilterLOG.i(ViewUtils.xorDecode(tag), StringCodec.decode(const_.S1(2702)) + NFilterChar.getLaunchIntent(activity).getIntExtra(ViewUtils.xorDecode(plainLengthKey), 0));
			NFilterLOG.i(StringCodec.decode(dividerText), ViewUtils.xorDecode(dividerTag));
			NFilterLOG.i(StringCodec.decode(dividerText), ViewUtils.xorDecode(dividerTag));
			NFilterLOG.i(StringCodec.decode(dividerText), ViewUtils.xorDecode(dividerTag));

			// Drops queued message 100 so uiHandler does not act on it after finish.
			this.activity.uiHandler.removeMessages(100);
			this.activity.finish();
		}
	}

}
