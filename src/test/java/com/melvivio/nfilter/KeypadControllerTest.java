/*
 * Builds a KeypadController for the number type in in-view mode. It checks both the keypad class
 * the controller picks and that the controller shows the anchor.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-view keypad factory (NFilter's ViewKeypad) with the stand-in string table. */
@RunWith(RobolectricTestRunner.class)
public class KeypadControllerTest {

    @Test
    public void buildsTheKeypadOfTheConfiguredTypeAndShowsItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NFilterSettings settings = new NFilterSettings();
        settings.setActivityForXml(false);
        settings.setKeypadType(NFilter.KEYPADNUM);
        FrameLayout nfilterView = new FrameLayout(activity);
        // The anchor starts GONE, so the final VISIBLE check proves the constructor showed it.
        nfilterView.setVisibility(View.GONE);
        settings.setAnchorView(nfilterView);
        // A separate LinearLayout serves as the keypad view, while the FrameLayout anchor is the
        // view whose visibility is checked.
        settings.setKeypadView(new LinearLayout(activity));

        KeypadController controller = new KeypadController(activity, settings);

        assertTrue(controller.keypad instanceof SecureKeypadView);
        assertEquals(View.VISIBLE, nfilterView.getVisibility());
    }
}
