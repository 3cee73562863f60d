/*
 * Runs verifyAndLaunch(true) on a bare Robolectric activity and expects false, along with a false
 * boolean extra left on that activity's intent.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyvinix.const_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    @Test
    public void withoutTheProtectionAppTheLaunchFlagIsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(new ActivityHelper(activity).verifyAndLaunch(true));
        String flag = ViewUtils.xorDecode(const_.S2(3508));
        assertTrue(activity.getIntent().hasExtra(flag));
        // The default of true means only an extra that holds false can pass.
        assertFalse(activity.getIntent().getBooleanExtra(flag, true));
    }
}
