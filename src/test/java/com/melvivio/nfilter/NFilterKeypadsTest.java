package com.melvivio.nfilter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NFilterKeypadsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<NFilterTO> sent = new ArrayList<>();

    private NFilterSettings viewSettings() {
        NFilterSettings settings = new NFilterSettings();
        settings.setActivityForXml(false);
        settings.setNFilterView(new LinearLayout(activity));
        settings.setOnClickListener(sent::add);
        return settings;
    }

    private static View key(Activity activity, Object tag) {
        View v = new View(activity);
        v.setTag(tag);
        return v;
    }

    @Test
    public void explore() {
        KdPanel panel = new KdPanel(activity, viewSettings());
        panel.registerClickListener();
        panel.licenseChecker = new KeyRandomizer(null);
        int[] order = KdPanel.getShuffledDigits(panel);
        int[] random = {3, 1, 4, 0, 5, 9, 2, 6, 8, 7};
        new DigitClickListener(panel, order, random).onClick(key(activity, 0));
        NFilterTO to = sent.get(0);
        System.out.println("ORDER " + java.util.Arrays.toString(order));
        System.out.println("TO " + to.getPlainLength() + " enc=" + to.getEncData() + " plain=" + to.getPlainData() + " dummy=" + to.getDummyData() + " focus=" + to.getFocus());
        System.out.println("ENC VALUE " + new String(panel.settings.getEncodedValue()));
    }
}
