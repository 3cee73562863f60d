/*
 * Builds the character keypad inside a container, with 36 plain ImageButtons in place of inflated
 * keys, then registers the listeners and initializes it. Every NFilterTO the keypad reports
 * through the settings' click listener is collected in order. The tests press keys and drive the
 * mode, focus and close listeners directly, then check the reports, the key tags and the
 * listeners.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The character keypad shown in a view, with the stand-in string table. The keys' views stand in for the
 * layout that their hidden id names would find, and the keypad starts behind the public-key check.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureKeypadTest {
    /**
     * Every NFilterTO the keypad reports, in arrival order; the tests read the newest entries from
     * the end.
     */
    private final List<NFilterTO> received = new ArrayList<>();
    private Activity activity;
    private NFilterSettings settings;
    private LinearLayout container;
    private SecureKeypad keypad;

    @Before
    public void showKeypad() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new NFilterSettings();
        settings.setActivityForXml(false);
        settings.setTag("view");
        settings.setToolTipVisible(false);
        container = new LinearLayout(activity);
        settings.setKeypadView(container);
        settings.setAnchorView(new FrameLayout(activity));
        // Each report the keypad sends is appended to received.
        settings.setOnClickListener(received::add);
        keypad = new SecureKeypad(activity, settings) {
            // Starts behind the public-key check: it holds the random source the check leaves, without running it.
            @Override
            public boolean checkLicense() {
                // KeyRandomizer is built with null, and initialize runs with no real check.
                licenseChecker = new KeyRandomizer(null);
                return true;
            }
        };
        // The keys must be in buttons and the container before registerClickListener and
        // initialize, which both work on keypad.buttons; each key is 40 by 60 px.
        for (int i = 0; i < 36; i++) {
            keypad.buttons[i] = new ImageButton(activity);
            container.addView(keypad.buttons[i], new LinearLayout.LayoutParams(40, 60));
        }
        keypad.registerClickListener();
        assertTrue(keypad.initialize(new ScreenLayout(activity)));
    }

    /**
     * A one-pointer event at (1, 1) with down time and event time both set to now.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0);
    }

    /**
     * Distinct tags; a set of 36 means every key got its own tag.
     */
    private Set<Object> tags() {
        Set<Object> tags = new HashSet<>();
        for (ImageButton button : keypad.buttons) {
            tags.add(button.getTag());
        }
        return tags;
    }

    @Test
    public void showLaysOutAndWiresAll36KeysAndReportsTheEmptyInput() {
        assertEquals(36, tags().size());
        for (ImageButton button : keypad.buttons) {
            assertTrue(shadowOf(button).getOnTouchListener() instanceof KeyTouchListener);
            assertTrue(button.hasOnClickListeners());
        }
        // The last report after initialize describes the empty input: character keypad, focus 0,
        // no characters.
        NFilterTO to = received.get(received.size() - 1);
        assertEquals(NFilter.KEYPADCHAR, to.getKeyPadType());
        assertEquals(0L, to.getFocus());
        assertEquals(0, to.getPlainLength());
    }

    @Test
    public void touchingAKeyPressesADecoyKeyInstead() {
        // Switched on after initialize; the decoy test shows the touch listener reads it when the
        // key is pressed.
        settings.setFakeButtonPress(true);

        shadowOf(keypad.buttons[5]).getOnTouchListener().onTouch(keypad.buttons[5], touch(MotionEvent.ACTION_DOWN));

        // getSelectedIndex gives the key actually pressed, which must differ from the touched key
        // 5 and show as pressed.
        int decoy = SecureKeypad.getSelectedIndex(keypad);
        assertNotEquals(5, decoy);
        assertTrue(keypad.buttons[decoy].isPressed());
    }

    @Test
    public void symbolKeySwitchesToTheSymbolPage() {
        Set<Object> digitTags = tags();

        // The clicked view is a fresh button that is not one of the keys; the listener changes the
        // keypad's mode whatever view it gets.
        new ToggleButtonClickListener(keypad).onClick(new ImageButton(activity));

        assertEquals(-7938207085153043026L, SecureKeypad.getCurrentMode(keypad));
        assertEquals(36, tags().size());
        // After the switch, all 36 keys are tagged again, and the first key's tag ends in "3001".
        assertTrue(((String) keypad.buttons[0].getTag()).endsWith("3001"));
        assertNotEquals(digitTags, tags());
    }

    @Test
    public void layoutWithoutTheOptionalButtonsSwitchesToTheShiftedPageAndClearsItsListeners() {
        Set<Object> digitTags = tags();

        // The listener is called with a null event, so it does not need the tap's position.
        new DoubleTapListener(keypad).onSingleTapConfirmed(null);
        // Called after the page switch, so the new page's tags stay in place while every key loses
        // its click listener.
        keypad.clearListeners();

        assertEquals(-6247240307665525874L, SecureKeypad.getCurrentMode(keypad));
        assertNotEquals(digitTags, tags());
        for (ImageButton button : keypad.buttons) {
            assertFalse(button.hasOnClickListeners());
        }
    }

    @Test
    public void titleButtonsReportTheirFocusAndTheBackgroundCloses() {
        // The title listeners take a null view; each adds one report, and the close listener adds
        // the last.
        new SecureKeypadPreFocusClickListener(keypad).onClick(null);
        new SecureKeypadNextFocusClickListener(keypad).onClick(null);
        new SecureKeypadDoneFocusClickListener(keypad).onClick(null);
        new HideClickListener3(keypad).onClick(container);

        int n = received.size();
        assertEquals(NFilter.PREFOCUS, received.get(n - 4).getFocus());
        assertEquals(NFilter.NEXTFOCUS, received.get(n - 3).getFocus());
        assertEquals(NFilter.DONEFOCUS, received.get(n - 2).getFocus());
        assertEquals(NFilter.CLOSEFOCUS, received.get(n - 1).getFocus());
        // Closing hides the whole container as well as reporting CLOSEFOCUS.
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void destroyFreesTheKeysAndTheSettings() {
        // After destroy, buttons, settings and listeners are all null, so the keypad cannot be
        // used again.
        keypad.destroy();

        assertNull(keypad.buttons);
        assertNull(keypad.settings);
        assertNull(keypad.listeners);
    }
}
