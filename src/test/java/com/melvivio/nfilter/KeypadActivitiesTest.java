/*
 * Each test launches one activity with an empty intent and drives a listener, a receiver or its
 * fields directly. It then reads the result through Robolectric's ShadowActivity. The cancel paths
 * share assertCanceled, and the confirm tests preset the entered-data fields.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvinix.const_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The three keypad activities, launched as a host app would, with the stand-in string table: their layout
 * names stay hidden, so each shows no keypad, and their result / cancel listeners and close receivers answer.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadActivitiesTest {

    private static <T extends Activity> T launch(Class<T> type) {
        // setup runs the full create, start and resume sequence, so the listeners act on a live
        // activity.
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    private static void assertCanceled(Activity activity, String codeKey) {
        ShadowActivity shadow = shadowOf(activity);
        // A result code alone is not enough: the activity must also be finishing.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // 110 is the code all four cancel paths report. The default of 0 makes a missing extra
        // fail.
        assertEquals(110, shadow.getResultIntent().getIntExtra(codeKey, 0));
    }

    @Test
    public void charKeypadCancelButtonReturnsCanceled() {
        NFilterChar activity = launch(NFilterChar.class);
        // Read the launch intent (which has no max-length extra) and went on to the screen setup.
        assertEquals(activity.getPackageName(), NFilterChar.getPkgName(activity));

        // No view is passed, so the listener's outcome cannot depend on which view was clicked.
        new CancelClickListener(activity).onClick(null);

        // The char keypad reads its result key through NFilterCrypto.reverseXor, while the other
        // two use FlagStorage.decodeString.
        assertCanceled(activity, NFilterCrypto.reverseXor(const_.S1(1876)));
    }

    @Test
    public void numberKeypadExitButtonReturnsCanceled() {
        NFilterNum activity = launch(NFilterNum.class);

        new ExitClickListener(activity).onClick(null);

        assertCanceled(activity, FlagStorage.decodeString(const_.S1(1899)));
    }

    @Test
    public void serialKeypadRightButtonReturnsCanceled() {
        NFilterSerialNum activity = launch(NFilterSerialNum.class);

        new SerialNumCancelClickListener(activity).onClick(null);

        assertCanceled(activity, FlagStorage.decodeString(const_.S1(2393)));
    }

    @Test
    public void numberKeypadCloseBroadcastCancelsIt() {
        NFilterNum activity = launch(NFilterNum.class);

        // Even an intent with no action or extras makes the receiver cancel, with the same code as
        // the exit button.
        new ActionReceiver(activity).onReceive(activity, new Intent());

        assertCanceled(activity, FlagStorage.decodeString(const_.S1(1899)));
    }

    @Test
    public void numberKeypadConfirmReturnsTheEnteredData() {
        NFilterNum activity = launch(NFilterNum.class);
        // Presetting the three fields mimics entered input without touching any keys.
        activity.plainLength = 4;
        activity.plainData = "plain";
        activity.encData = "enc";

        new ConfirmClickListener(activity).onClick(null);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(4, result.getIntExtra(FlagStorage.decodeString(const_.S2(3273)), 0));
        // The length and the encrypted text come back under their own keys; plainData is not
        // checked.
        assertEquals("enc", result.getStringExtra(FlagStorage.decodeString(const_.S2(3269))));
    }

    @Test
    public void numberKeypadConfirmWithoutInputKeepsTheKeypadOpen() {
        NFilterNum activity = launch(NFilterNum.class);

        new ConfirmClickListener(activity).onClick(null);

        // With the fields at their launch values, confirm neither finishes nor sets any result
        // intent.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void serialKeypadConfirmReturnsTheEnteredData() {
        NFilterSerialNum activity = launch(NFilterSerialNum.class);
        // The serial activity is given a controller built on default settings before its confirm
        // runs.
        activity.controller = new NFilterBaseView(activity, new NFilterSettings());
        activity.plainLength = 6;
        activity.plainData = "plain";
        activity.encData = "enc";

        new SerialNumConfirmListener(activity).onClick(null);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The serial keypad returns the length under a different table entry than the number
        // keypad does.
        assertEquals(6, shadow.getResultIntent().getIntExtra(FlagStorage.decodeString(const_.S1(2519)), 0));
    }
}
