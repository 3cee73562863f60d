package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The factory calls and the held delete key reach each keypad's own hooks. */
@RunWith(RobolectricTestRunner.class)
public class NFilterBaseViewTest {

    @Test
    public void factoryCallsAndRepeatReachTheKeypadHooks() {
        List<String> calls = new ArrayList<>();
        NFilterSettings settings = new NFilterSettings();
        settings.setActivityForXml(false);
        NFilterBaseView keypad = new NFilterBaseView(RuntimeEnvironment.getApplication(), settings) {
            @Override
            public boolean initialize(ScreenLayout layout) {
                calls.add("show");
                return true;
            }

            @Override
            public void onPrepare(ScreenLayout layout) {
                calls.add("layout");
            }

            @Override
            public void onDelete() {
                calls.add("delete");
            }
        };
        keypad.setScreenLayout(null);
        keypad.updateScreenLayout(null);
        keypad.onRefresh();
        assertEquals(List.of("show", "layout", "delete"), calls);
    }
}
