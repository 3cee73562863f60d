/*
 * Builds the in-view character keypad and gives it a KeyRandomizer directly before registering its
 * listeners; initialize is never called. Keys are entered as ACTION_UP events through
 * KeyTouchListener2 on bare Views tagged "row, separator, column". Each report goes to received,
 * and the tests check the encrypted data, the deletion of the last key, key tagging on a mode
 * change and the focus reports.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvinix.const_;
import com.melvivio.nfilter.command.view.NFilterTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-view character keypad with the stand-in string table, starting behind the public-key check. Its keys'
 * tags are written with one hidden separator and read with another, so the keys here carry tags in the reader's
 * form, as the keys would once the separator is known.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureKeypadView2Test {
    /**
     * Every NFilterTO the keypad reports, in arrival order.
     */
    private final List<NFilterTO> received = new ArrayList<>();
    private Activity activity;
    private NFilterSettings settings;
    private SecureKeypadView2 keypad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new NFilterSettings();
        settings.setActivityForXml(false);
        settings.setTag("view");
        settings.setToolTipVisible(false);
        settings.setAnchorView(new FrameLayout(activity));
        settings.setOnClickListener(received::add);
        keypad = new SecureKeypadView2(activity, settings);
        // Behind the public-key check: the random source the check leaves.
        keypad.licenseChecker = new KeyRandomizer(null);
        keypad.registerClickListener();
    }

    private void enterKey(int row, int column) {
        View key = new View(activity);
        // For row 0, column 1 the tag is "0", then the const_.S1(2990) separator, then "1".
        key.setTag(row + const_.S1(2990) + column);
        long now = SystemClock.uptimeMillis();
        // The key is entered on ACTION_UP; the listener is given index 0.
        new KeyTouchListener2(keypad, 0).onTouch(key, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

    private NFilterTO last() {
        return received.get(received.size() - 1);
    }

    @Test
    public void keyEntryReportsTheEncryptedInput() {
        enterKey(0, 0);

        NFilterTO to = last();
        assertEquals(0L, to.getFocus());
        assertEquals(1, to.getPlainLength());
        String prefix = keypad.licenseChecker.getPrefix();
        // Only the encrypted form is reported: it starts with the randomizer's prefix and has data
        // after it, while the plain data stays null.
        assertTrue(to.getEncData().startsWith(prefix) && to.getEncData().length() > prefix.length());
        assertNull(to.getPlainNormalData());
    }

    @Test
    public void deleteDropsOnlyTheLastKey() {
        enterKey(0, 0);
        // Snapshot of the encoded values after exactly one key.
        byte[] firstKeyDecoys = settings.getEncodedValue();
        enterKey(0, 1);

        // After the backspace, the length goes from 2 to 1, the report is flagged as deleting, and
        // the encoded values match the one-key snapshot.
        new SecureKeypadView2BackspaceClickListener(keypad).onClick(null);

        NFilterTO to = last();
        assertEquals(1, to.getPlainLength());
        assertTrue(to.isDeleting());
        assertArrayEquals(firstKeyDecoys, settings.getEncodedValue());
    }

    @Test
    public void modeChangeTagsTheKeysRowByRowUntilTheHiddenTagSeparator() {
        for (int i = 0; i < 36; i++) {
            // switchModeOf tags NFilterButton keys, so all 36 slots are filled before the call.
            keypad.buttons[i] = new NFilterButton(activity);
        }

        // The first key's tag is read back with the other hidden separator: the set-up stops there.
        assertThrows(NumberFormatException.class, () -> SecureKeypadView2.switchModeOf(keypad, -339311549335331991L));

        // The first key keeps the tag written before the failed read: row "0", the reverseXor form
        // of const_.S1(2989), then column "0".
        assertEquals("0" + StringDecoder.reverseXor(const_.S1(2989)) + "0", keypad.buttons[0].getTag());
    }

    @Test
    public void titleButtonsReportTheirFocus() {
        new SecureKeypadView2PreFocusClickListener(keypad).onClick(null);
        new SecureKeypadView2NextFocusClickListener(keypad).onClick(null);
        new SecureKeypadView2DoneFocusClickListener(keypad).onClick(null);

        // The last three reports come in the order the title listeners were called.
        int n = received.size();
        assertEquals(NFilter.PREFOCUS, received.get(n - 3).getFocus());
        assertEquals(NFilter.NEXTFOCUS, received.get(n - 2).getFocus());
        assertEquals(NFilter.DONEFOCUS, received.get(n - 1).getFocus());
    }
}
