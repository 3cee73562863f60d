/*
 * openKeypads leaves its startActivityForResult requests on the screen's shadow, and the loop
 * takes them one at a time until none is left. Each requested keypad is built from its intent,
 * closed, and its result fed back through receiveResult, so any request that result causes is
 * handled in the same loop. A keypad that fails is reported by short class name and
 * KeypadExampleActivity.where, and the loop moves on.
 */
package com.solnoren.kbgoodjob.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README: mvn test -Dtest=KeypadExample): starts the app from its manifest under Robolectric,
 * opens the example screen and lets it open each keypad. A keypad Activity it asks for is started, closed with
 * back as a user would, and its result handed back to the screen. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadExample {
    @Test
    public void run() {
        // Prints which application class the manifest started.
        KeypadExampleActivity.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
        KeypadExampleActivity screen = Robolectric.buildActivity(KeypadExampleActivity.class).setup().get();
        screen.openKeypads();

        ShadowActivity.IntentForResult asked;
        // Each call removes the next pending request; null ends the loop.
        while ((asked = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            try {
                // Loads the class the intent names; asSubclass throws if it is not an Activity,
                // and the catch below reports that.
                Class<? extends Activity> keypad = Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity shown = Robolectric.buildActivity(keypad, asked.intent).setup().get();
                shown.onBackPressed();
                // Hands back whatever result code and intent the keypad set while closing.
                shadowOf(screen).receiveResult(asked.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
            } catch (Throwable e) {
                KeypadExampleActivity.out.println(asked.intent.getComponent().getShortClassName() + " -> stopped: " + KeypadExampleActivity.where(e));
            }
        }
    }
}
