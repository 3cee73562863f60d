/*
 * Runs the number and serial-number keypad activities' handlers on Robolectric's paused main
 * looper against panels injected by reflection. Code 100 masks the last character of the primary
 * field with a bullet (U+2022), and code 200 masks the last character of the second field. Each
 * message is delayed 2000 ms and released by advancing the looper clock by the same amount. The
 * size tests lay out serial and character panels with zero-size params, then compare the resulting
 * widths and margins with dp values converted through NFilterUtils.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cyvinix.const_;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Masking of the last typed character, 2 s after a key, by the number and serial-number pads' handlers; the input
 * panels' size specs.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelMaskingTest {
    /**
     * Fresh, fully set-up activity per test, used only as the Context for the panels and fields.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private EditText field(String text) {
        EditText field = new EditText(host);
        field.setText(text);
        return field;
    }

    /**
     * Advances the paused main looper by exactly the 2000 ms the messages are delayed, so they
     * become due and run before the assertions.
     */
    private static void waitTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void numberPadMasksTheLastCharacterOfItsSingleField() throws Exception {
        // Built but never set up, so no lifecycle callback runs; the panel goes into keypadView by
        // reflection instead.
        NFilterNum num = Robolectric.buildActivity(NFilterNum.class).get();
        SecureFieldLayout panel = new SecureFieldLayout(host, host.getPackageName());
        panel.inputField = field("1234");
        ReflectionHelpers.setField(num, "keypadView", panel);

        num.handler.sendEmptyMessageDelayed(100, 2000);
        waitTwoSeconds();

        // Only the last character is masked ("1234" becomes "123•"), and the cursor stays at the
        // end, after all four characters.
        assertEquals("123\u2022", panel.inputField.getText().toString());
        assertEquals(4, panel.inputField.getSelectionEnd());
    }

    @Test
    public void numberPadInDualModeMasksTheSecondFieldOnCode200() throws Exception {
        NFilterNum num = Robolectric.buildActivity(NFilterNum.class).get();
        SecureFieldLayout panel = new SecureFieldLayout(host, host.getPackageName());
        panel.inputField = field("123456");
        // With a second field present, each code selects one field to mask.
        panel.maskedField = field("78");
        ReflectionHelpers.setField(num, "keypadView", panel);

        // Code 200 leaves the first field untouched and masks only maskedField ("78" becomes
        // "7•").
        num.handler.sendEmptyMessageDelayed(200, 2000);
        waitTwoSeconds();

        assertEquals("123456", panel.inputField.getText().toString());
        assertEquals("7\u2022", panel.maskedField.getText().toString());
    }

    @Test
    public void serialPadMasksEachFieldByItsCode() throws Exception {
        NFilterSerialNum serial = Robolectric.buildActivity(NFilterSerialNum.class).get();
        SecureEditLayout panel = new SecureEditLayout(host, host.getPackageName());
        panel.inputField = field("ab1");
        panel.secondaryInput = field("c2");
        // The serial pad keeps its panel in pinView and posts to timeoutHandler, unlike the number
        // pad.
        ReflectionHelpers.setField(serial, "pinView", panel);

        // Code 100 touches only inputField; secondaryInput keeps "c2" until the 200 message below.
        serial.timeoutHandler.sendEmptyMessageDelayed(100, 2000);
        waitTwoSeconds();
        assertEquals("ab\u2022", panel.inputField.getText().toString());
        assertEquals("c2", panel.secondaryInput.getText().toString());

        serial.timeoutHandler.sendEmptyMessageDelayed(200, 2000);
        waitTwoSeconds();
        assertEquals("c\u2022", panel.secondaryInput.getText().toString());
    }

    @Test
    public void anEmptyFieldIsLeftAsItIs() throws Exception {
        NFilterNum num = Robolectric.buildActivity(NFilterNum.class).get();
        SecureFieldLayout panel = new SecureFieldLayout(host, host.getPackageName());
        panel.inputField = field("");
        ReflectionHelpers.setField(num, "keypadView", panel);

        // Sent without delay; it still runs only when the looper is idled, and an empty field
        // stays empty instead of failing on a missing last character.
        num.handler.sendEmptyMessage(100);
        waitTwoSeconds();

        assertEquals("", panel.inputField.getText().toString());
    }

    /**
     * Zero-size LinearLayout params give the layout code params to rewrite; the widths are read
     * back from them afterwards.
     */
    private <T extends View> T laidOut(T view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        return view;
    }

    /**
     * Expected pixels use the same dp conversion, cut to int because the params hold int widths.
     */
    private int dp(int value) {
        return (int) NFilterUtils.convertDpToPixel(value, host.getApplicationContext());
    }

    @Test
    public void serialPanelTakesSizeSpecsGivenOnlyTheirWidth() {
        SecureEditLayout panel = new SecureEditLayout(host, host.getPackageName());
        // The panel's four container layouts are private fields, so reflection fills them.
        for (String layout : new String[] { "backgroundLayout", "topLayout", "bottomLayout", "sideLayout" }) {
            ReflectionHelpers.setField(panel, layout, laidOut(new LinearLayout(host)));
        }
        panel.inputField = laidOut(field(""));
        panel.leftButton = laidOut(new ImageButton(host));
        panel.rightButton = laidOut(new ImageButton(host));
        // Each spec is a single number, so only widths are set: 120 dp for the input and 40 dp for
        // each button.
        panel.inputSizeSpec = "120";
        panel.leftSizeSpec = "40";
        panel.rightSizeSpec = "40";

        panel.showLayout(600);

        assertEquals(dp(120), panel.inputField.getLayoutParams().width);
        assertEquals(dp(40), panel.leftButton.getLayoutParams().width);
        assertEquals(dp(40), panel.rightButton.getLayoutParams().width);
    }

    @Test
    public void characterPanelSkipsAnEmptyInputSizeField() {
        SecureInputView panel = new SecureInputView(host, host.getPackageName());
        panel.hasIcon = true;
        panel.inputField = laidOut(field(""));
        panel.labelView = laidOut(new EditText(host));
        panel.firstButton = laidOut(new ImageButton(host));
        panel.secondButton = laidOut(new ImageButton(host));
        String separator = SecurityHelper.unscramble(const_.S1(2572));
        // Four fields, "120", empty, empty, "8": the empty ones are skipped, so the input gets a
        // width of 120 dp and a bottom margin of 8 dp.
        panel.inputSizeSpec = "120" + separator + separator + "8";
        panel.firstSizeSpec = "40";
        panel.secondSizeSpec = "40";

        panel.setCompactLayout(600);

        LinearLayout.LayoutParams input = (LinearLayout.LayoutParams) panel.inputField.getLayoutParams();
        assertEquals(dp(120), input.width);
        assertEquals(dp(8), input.bottomMargin);
        assertEquals(dp(40), panel.secondButton.getLayoutParams().width);
    }
}
