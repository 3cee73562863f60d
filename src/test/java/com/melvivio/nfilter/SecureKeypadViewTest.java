/*
 * Builds the number keypad inside keypadLayout with the license check overridden, registers the
 * listeners and initializes it. The reports are collected from the settings' click listener. The
 * tests check that the key order is a permutation of the ten digits, that a key press logs no
 * typed digit, and that the title and dismiss listeners report their focus and hide the layout.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyvinix.const_;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The number keypad shown in a view, with the stand-in string table, starting behind the public-key check.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureKeypadViewTest {
    /**
     * Reports from the keypad, in arrival order.
     */
    private final List<NFilterTO> received = new ArrayList<>();
    private LinearLayout keypadLayout;
    private SecureKeypadView keypad;

    @Before
    public void showKeypad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NFilterSettings settings = new NFilterSettings();
        settings.setActivityForXml(false);
        settings.setTag("view");
        settings.setCustomTopToolbar(true);
        keypadLayout = new LinearLayout(activity);
        settings.setKeypadView(keypadLayout);
        settings.setAnchorView(new FrameLayout(activity));
        settings.setOnClickListener(received::add);
        keypad = new SecureKeypadView(activity, settings) {
            // Starts behind the public-key check: it holds the random source the check leaves, without running it.
            @Override
            public boolean checkLicense() {
                licenseChecker = new KeyRandomizer(null);
                return true;
            }
        };
        keypad.registerClickListener();
        assertTrue(keypad.initialize(new ScreenLayout(activity)));
    }

    @Test
    public void replaceKeyDrawsANewKeyOrderAndReportsReplaceClick() {
        // generatePermutationOf draws a key order; once sorted it must be exactly 0..9, with no
        // digit repeated or missing.
        int[] order = SecureKeypadView.generatePermutationOf(keypad);

        // The replace listener takes a null view and reports a KEYPADNUM event with focus
        // REPLACE_CLICK.
        new SecureKeypadViewReplaceClickListener(keypad).onClick(null);

        Arrays.sort(order);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, order);
        NFilterTO to = received.get(received.size() - 1);
        assertEquals(NFilter.KEYPADNUM, to.getKeyPadType());
        assertEquals(NFilter.REPLACE_CLICK, to.getFocus());
    }

    @Test
    public void keyPressLogsNoTypedDigit() {
        View key = new View(keypadLayout.getContext());
        // The key view's tag is the digit it would enter.
        key.setTag("7");
        int[] order = SecureKeypadView.generatePermutationOf(keypad);
        // The debug flag is static; it is switched on so every log call reaches ShadowLog, and
        // reset in finally so other tests run without it.
        NFilterLOG.debug = true;
        try {
            // The listeners' dummy data needs a SHA-256 whose algorithm name is hidden: the notification stops there.
            assertThrows(NullPointerException.class, () -> SecureKeypadView.onKeyPressedOf(keypad, key, order));
        } finally {
            NFilterLOG.debug = false;
        }

        // No log line may hold any of the three labels followed by "7". Each label is decoded with
        // both NFilterTO.xorDecode and FlagStorage.decodeString, so the check holds whichever
        // decoding the log text uses.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (int label : new int[] {2342, 2352, 2353}) {
                assertFalse(item.msg, item.msg.contains(NFilterTO.xorDecode(const_.S1(label)) + "7"));
                assertFalse(item.msg, item.msg.contains(FlagStorage.decodeString(const_.S1(label)) + "7"));
            }
        }
    }

    @Test
    public void titleButtonsReportTheirFocusAndTheBackgroundCloses() {
        new SecureKeypadViewPreFocusClickListener(keypad).onClick(null);
        new SecureKeypadViewNextFocusClickListener(keypad).onClick(null);
        new SecureKeypadViewDoneFocusClickListener(keypad).onClick(null);
        // Given keypadLayout, the dismiss listener reports CLOSEFOCUS and sets the layout to GONE.
        new SecureKeypadViewDismissClickListener(keypad).onClick(keypadLayout);

        int n = received.size();
        assertEquals(NFilter.PREFOCUS, received.get(n - 4).getFocus());
        assertEquals(NFilter.NEXTFOCUS, received.get(n - 3).getFocus());
        assertEquals(NFilter.DONEFOCUS, received.get(n - 2).getFocus());
        assertEquals(NFilter.CLOSEFOCUS, received.get(n - 1).getFocus());
        assertEquals(View.GONE, keypadLayout.getVisibility());
    }
}
