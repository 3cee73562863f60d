package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Masking of the last typed character, 2 s after a key, by the number and serial-number pads' handlers. */
@RunWith(RobolectricTestRunner.class)
public class PanelMaskingTest {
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

    private static void waitTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void numberPadMasksTheLastCharacterOfItsSingleField() throws Exception {
        NFilterNum num = Robolectric.buildActivity(NFilterNum.class).get();
        SecureFieldLayout panel = new SecureFieldLayout(host, host.getPackageName());
        panel.inputField = field("1234");
        ReflectionHelpers.setField(num, "keypadView", panel);

        num.handler.sendEmptyMessageDelayed(100, 2000);
        waitTwoSeconds();

        assertEquals("123\u2022", panel.inputField.getText().toString());
        assertEquals(4, panel.inputField.getSelectionEnd());
    }

    @Test
    public void numberPadInDualModeMasksTheSecondFieldOnCode200() throws Exception {
        NFilterNum num = Robolectric.buildActivity(NFilterNum.class).get();
        SecureFieldLayout panel = new SecureFieldLayout(host, host.getPackageName());
        panel.inputField = field("123456");
        panel.maskedField = field("78");
        ReflectionHelpers.setField(num, "keypadView", panel);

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
        ReflectionHelpers.setField(serial, "pinView", panel);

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

        num.handler.sendEmptyMessage(100);
        waitTwoSeconds();

        assertEquals("", panel.inputField.getText().toString());
    }
}
