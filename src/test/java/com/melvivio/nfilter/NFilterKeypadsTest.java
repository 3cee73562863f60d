/*
 * Each test builds one keypad or panel on a fresh Robolectric activity and drives its listeners
 * directly with tagged views or null. Every NFilterTO the keypad sends is recorded in a list
 * through the settings' click listener. The assertions read the keypad's fields, the last sent
 * object, the focus sequence and settings.getEncodedValue, which holds the latest decoy string.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The PIN pad, the serial pad and the two in-view panels, with the stand-in string table and crypto library. The
 * show hooks stop at the hidden permission names (NFilterBaseView.checkPermissions), so each test starts behind that
 * check and the public-key check: it gives the keypad the random source checkLicense would give it.
 */
@RunWith(RobolectricTestRunner.class)
public class NFilterKeypadsTest {
    /**
     * JUnit makes a new instance for each test, so the activity, the sent list and the settings
     * start fresh every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<NFilterTO> sent = new ArrayList<>();
    private final NFilterSettings settings = new NFilterSettings();

    /**
     * Returns its argument, so construction and preparation fit in one expression.
     */
    private <T extends NFilterBaseView> T ready(T keypad) {
        keypad.registerClickListener();
        keypad.licenseChecker = new KeyRandomizer(null);
        return keypad;
    }

    private NFilterSettings inView() {
        settings.setActivityForXml(false);
        settings.setAnchorView(new LinearLayout(activity));
        // Every NFilterTO the keypad reports lands here in send order.
        settings.setOnClickListener(sent::add);
        return settings;
    }

    /**
     * Click listeners read the key index from the view's tag; an int argument is boxed to Integer.
     */
    private View key(Object tag) {
        View view = new View(activity);
        view.setTag(tag);
        return view;
    }

    private NFilterTO last() {
        // Fails with IndexOutOfBoundsException when nothing was sent, so calling it also checks
        // that something was.
        return sent.get(sent.size() - 1);
    }

    private List<Long> focuses() {
        List<Long> focuses = new ArrayList<>();
        for (NFilterTO to : sent) {
            // getFocus returns a long, which is why the expected lists use the NFilter constants
            // and 0L.
            focuses.add(to.getFocus());
        }
        return focuses;
    }

    @Test
    public void pinKeyStoresTheEncryptedDigitAndItsDecoyThenStopsAtTheHiddenDigestName() {
        NFilterKeypad pad = ready(new NFilterKeypad(activity, inView()));
        int[] order = NFilterKeypad.loadKeyOrder(pad);

        // The listeners' dummy data needs a SHA-256 whose algorithm name is hidden: the notification stops there.
        assertThrows(NullPointerException.class, () -> new NFilterKeypadIndexClickListener(pad, order).onClick(key(3)));

        // The digit was stored before the notification failed, so the length already counts it.
        assertEquals(1, pad.pinLength);
        // pinBytes holds one encrypted byte per key. Decrypted, it is the digit shown at that key;
        // for example, order[3] = 7 gives "7".
        assertEquals(String.valueOf(order[3]), new String(NFilterUtils.getInstance().decrypt(new byte[] { pad.pinBytes[0] })));
        assertEquals(pad.pinStrings[0], new String(settings.getEncodedValue()));
        // The decoy string carries the key index 3, the same index tagged on the view.
        assertTrue(pad.pinStrings[0].contains("3"));
    }

    @Test
    public void pinDeleteRemovesTheLastKeyAndReportsEmptyInputOnce() {
        NFilterKeypad pad = ready(new NFilterKeypad(activity, inView()));
        pad.pinLength = 1;
        pad.pinStrings[0] = "73";
        pad.pinBytes[0] = 42;

        // The first delete removes the key. The second finds no input and sends nothing, hence
        // only one send.
        new PanelClickListener(pad).onClick(null);
        new PanelClickListener(pad).onClick(null);

        assertEquals(0, pad.pinLength);
        assertNull(pad.pinStrings[0]);
        // -1 marks an emptied byte slot, and null marks an emptied decoy slot.
        assertEquals(-1, pad.pinBytes[0]);
        assertEquals(0, settings.getEncodedValue().length);
        assertEquals(1, sent.size());
        // The empty-input report carries an empty string, not null.
        assertEquals("", last().getEncData());
        assertEquals(NFilter.KEYPADPINNUM, last().getKeyPadType());
    }

    @Test
    public void pinDoneSendsOnlyTheDoneFocus() {
        NFilterKeypad pad = ready(new NFilterKeypad(activity, inView()));
        pad.pinLength = 1;

        new NFilterKeypadActionClickListener(pad).onClick(null);

        assertEquals(NFilter.DONEFOCUS, last().getFocus());
        // Done carries no encrypted data, only the focus.
        assertNull(last().getEncData());
        assertEquals(NFilter.KEYPADPINNUM, last().getKeyPadType());
    }

    @Test
    public void pinLayoutTakesTenShuffledDigitsAndDiscardsTheEnteredKeys() {
        NFilterKeypad pad = ready(new NFilterKeypad(activity, inView()));
        pad.pinLength = 2;
        pad.pinStrings[1] = "5";
        int[] order = NFilterKeypad.loadKeyOrder(pad);

        // With true, the entered keys are dropped: the length returns to 0, the decoy slot clears
        // and the report shows length 0.
        NFilterKeypad.applyKeys(pad, order, true);

        int[] sorted = order.clone();
        Arrays.sort(sorted);
        // Sorting back to 0..9 shows the layout uses each digit exactly once.
        assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, sorted);
        assertEquals(0, pad.pinLength);
        assertNull(pad.pinStrings[1]);
        assertEquals(0, last().getPlainLength());
    }

    @Test
    public void pinPadReleasedBeforeTheCheckClearsItsHandlerAndListeners() {
        // Only registerClickListener has run and no random source is set; release still clears the
        // handler and the listener list.
        NFilterKeypad pad = new NFilterKeypad(activity, inView());
        pad.registerClickListener();

        pad.release();

        assertNull(pad.handler);
        assertNull(pad.listeners);
    }

    @Test
    public void serialKeyOrderHasTwoBlanksAndTheDigitsInOrder() {
        NFilterKeypadView pad = ready(new NFilterKeypadView(activity, inView()));

        int[] order = NFilterKeypadView.getKeyOrder(pad);

        int[] digits = new int[10];
        int d = 0;
        // The value 10 marks a blank key, so skipping it leaves the digits in the order they
        // appear on the keys.
        for (int key : order) {
            if (key != 10) {
                digits[d++] = key;
            }
        }
        assertEquals(12, order.length);
        assertEquals(10, d);
        // Twelve slots hold ten digits in 1..9, 0 order, so this order is fixed, not shuffled.
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 }, digits);
    }

    @Test
    public void serialPadButtonsSendTheirFocusAndDeleteReportsTheEmptyInput() {
        NFilterKeypadView pad = ready(new NFilterKeypadView(activity, inView()));

        new NFilterKeypadViewActionClickListener(pad).onClick(null);
        new KeypadViewConfirmClickListener(pad).onClick(null);
        new KeypadViewDismissClickListener(pad).onClick(null);
        new ViewClickListener(pad).onClick(null);
        new KeypadViewEnterClickListener(pad).onClick(null);
        new WrapperClickListener(pad).onClick(null);

        // Action, confirm, dismiss, view, enter and wrapper map to previous, next, done, next,
        // done and 0L. The wrapper's send is the empty-input report.
        assertEquals(Arrays.asList(NFilter.PREFOCUS, NFilter.NEXTFOCUS, NFilter.DONEFOCUS, NFilter.NEXTFOCUS,
                NFilter.DONEFOCUS, 0L), focuses());
        assertEquals(NFilter.KEYPADSERIALNUM, last().getKeyPadType());
        assertEquals("", last().getEncData());
    }

    @Test
    public void serialPanelDigitSendsTheEncodedDecoysUpToTheMaximumLength() {
        settings.setMaxLength(3);
        KdPanel panel = ready(new KdPanel(activity, inView()));
        int[] random = { 3, 1, 4, 0, 5, 9, 2, 6, 8, 7 };
        // The key order puts blanks at slots 2 and 10, so tags 0, 1, 3 and 4 show 1, 2, 3 and 4.
        DigitClickListener digit = new DigitClickListener(panel, new int[] { 1, 2, 10, 3, 4, 5, 6, 7, 8, 9, 10, 0 }, random);

        digit.onClick(key(0));
        digit.onClick(key(1));
        digit.onClick(key(3));
        // The fourth digit exceeds the maximum length of 3 and is not sent.
        digit.onClick(key(4));

        // Key 0 shows 1, which sits at index 1 of the random order: that index is hidden among the decoys.
        String decoys = new String(settings.getEncodedValue());
        assertTrue(decoys.contains("1"));
        assertEquals(3, sent.size());
        assertEquals(3, last().getPlainLength());
        // The data holds the three digits the keys show, each encrypted on its own.
        assertEquals("123", new String(NFilterUtils.getInstance().decrypt(new NFilterCrypto().base64Decode(last().getPlainData()))));
        // The encrypted data starts with the randomizer's prefix and ends with its encoding of the
        // latest decoys. endsWith can only match if encode gives the same text for the same bytes.
        assertTrue(last().getEncData().startsWith(panel.licenseChecker.getPrefix()));
        assertTrue(last().getEncData().endsWith(panel.licenseChecker.encode(decoys.getBytes())));
    }

    @Test
    public void serialPanelHeldBackspaceDeletesOneKeyPerMessageUntilReleased() {
        KdPanel panel = ready(new KdPanel(activity, inView()));
        // getShuffledDigits supplies the key order, and the identity random order puts each digit
        // at its own index.
        DigitClickListener digit = new DigitClickListener(panel, KdPanel.getShuffledDigits(panel), new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });
        digit.onClick(key(0));
        digit.onClick(key(1));
        digit.onClick(key(3));

        new KeypadPanelClickListener2(panel).onClick(null);
        new KeypadPanelLongClickListener(panel).onLongClick(null);
        // Runs exactly one queued message, which is one repeat of the held key.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // A bare ACTION_UP event is the release.
        new KdBackspaceTouchListener(panel).onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // Of the three entered keys, one remains after the click, the long press, one message and
        // the release.
        assertEquals(1, KdPanel.getEnteredCount(panel));
        // An idle looper proves the release left no further repeat queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(last().isDeleting());
    }

    @Test
    public void serialPanelTitleAndSubmitButtonsSendTheirFocus() {
        KdPanel panel = ready(new KdPanel(activity, inView()));

        new KeypadPanelPreClickListener(panel).onClick(null);
        new OwnerClickListener(panel).onClick(null);
        new KeypadPanelDoneClickListener(panel).onClick(null);
        new KeypadPanelClickListener(panel).onClick(null);

        // The pre button, the owner view, done and the plain panel click report previous, next,
        // done and done.
        assertEquals(Arrays.asList(NFilter.PREFOCUS, NFilter.NEXTFOCUS, NFilter.DONEFOCUS, NFilter.DONEFOCUS), focuses());
        assertEquals(NFilter.KEYPADSERIALNUM, last().getKeyPadType());
    }

    @Test
    public void numberPanelKeyEntersTheDigitItShows() {
        NFilterKeypadView2 panel = ready(new NFilterKeypadView2(activity, inView()));
        int[] order = { 7, 3, 0, 9, 1, 8, 2, 6, 4, 5 };

        // Tag 4 shows order[4] = 1, so the stored byte decrypts to "1", while the decoys hold the
        // index 4.
        new PanelKeyClickListener(panel, order).onClick(key(4));

        String decoys = new String(settings.getEncodedValue());
        assertTrue(decoys.contains("4"));
        assertEquals(1, NFilterKeypadView2.getLength(panel));
        assertEquals("1", new String(NFilterUtils.getInstance().decrypt(new byte[] { NFilterKeypadView2.getKeyBuffer(panel)[0] })));
        assertEquals(1, last().getPlainLength());
        // As on the serial panel, the encrypted data ends with the encoding of the latest decoys.
        assertTrue(last().getEncData().endsWith(panel.licenseChecker.encode(decoys.getBytes())));
        assertEquals(NFilter.KEYPADNUM, last().getKeyPadType());
    }

    @Test
    public void numberPanelReshuffleDeleteAndTitleButtons() {
        NFilterKeypadView2 panel = ready(new NFilterKeypadView2(activity, inView()));
        int[] order = NFilterKeypadView2.createKeyOrder(panel);
        new PanelKeyClickListener(panel, order).onClick(key(0));
        new PanelKeyClickListener(panel, order).onClick(key(1));

        // ControlClickListener removes one key (2 to 1), and ResetClickListener clears the rest
        // and reports length 0.
        new ControlClickListener(panel).onClick(null);
        assertEquals(1, NFilterKeypadView2.getLength(panel));
        new ResetClickListener(panel).onClick(null);
        assertEquals(0, NFilterKeypadView2.getLength(panel));
        assertEquals(0, last().getPlainLength());

        // Clearing the list leaves only the three title buttons in the focus sequence.
        sent.clear();
        new DeleteClickListener2(panel).onClick(null);
        new KeyedClickListener(panel).onClick(null);
        new KeypadView2DoneClickListener(panel).onClick(null);
        assertEquals(Arrays.asList(NFilter.PREFOCUS, NFilter.NEXTFOCUS, NFilter.DONEFOCUS), focuses());
    }

    @Test
    public void dynamicKeypadShowsTheAnchorOfThePanelItPicks() {
        inView();
        for (long type : new long[] { NFilter.KEYPADCHAR, NFilter.KEYPADNUM, NFilter.KEYPADSERIALNUM }) {
            // NFilter hands its keypad view as both the anchor and the keypad view.
            settings.setAnchorView(new LinearLayout(activity));
            settings.setKeypadView(settings.getAnchorView());
            settings.setKeypadType(type);
            // Starting GONE makes the VISIBLE check below meaningful.
            settings.getAnchorView().setVisibility(View.GONE);

            // The panel's show hook stops at the hidden permission names and returns false; the host carries on.
            KeyPadLayout dynamic = new KeyPadLayout(activity, settings);

            // For char, number and serial alike, the view KeyPadLayout exposes ends up visible.
            assertEquals(View.VISIBLE, dynamic.getView().getVisibility());
        }
    }

    @Test
    public void fixedSizeScreenIsDividedByTheGrid() {
        ScreenLayout layout = new ScreenLayout(activity, true, 1080, 1920);

        // The expected sizes match 1920 / 3 = 640, 640 / 2 = 320 and 1080 / 8 = 135.
        layout.setGrid(3, 4);

        assertEquals(640, layout.getCellSize());
        assertEquals(320, layout.getHalfCell());
        assertEquals(135, layout.getButtonSize());
    }

    @Test
    public void modeTurnsAScreenSizedFromTheDisplay() {
        // The display reads 0 x 0 here (the window service's name is hidden): the width is the given one.
        ScreenLayout layout = new ScreenLayout(activity, 300);

        // After the call, the height is the 300 given to the constructor and the width is the
        // display's 0.
        layout.setKeyboardTypeAndMode("", 1);

        assertEquals(300, layout.getHeight());
        assertEquals(0, layout.getWidth());
    }
}
