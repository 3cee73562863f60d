/*
 * Picks one of three keypad views from the settings' keypad type, then sets the ScreenLayout grid
 * from the layout name and, for most paths, the Android release. It then initializes the keypad,
 * registers its click listener and shows the settings' anchor view, which becomes the view getView
 * returns. The settings object is shared and is written to here, because its tag is replaced on
 * each construction. release and reset forward to the same keypad, and reset first refreshes the
 * ScreenLayout made here.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

/**
 * Builds the keypad that matches the settings' keypad type and sizes its grid for the screen.
 */
public class KeyPadLayout {
    /**
     * Set once in the constructor, to SecureKeypadView2, NFilterKeypadView2 or KdPanel depending
     * on the keypad type.
     */
    private NFilterBaseView keypad = null;
    /**
     * The ScreenLayout made in the constructor; reset refreshes and reuses this same instance
     * rather than building a new one.
     */
    private ScreenLayout helper = null;
    /**
     * The anchor view taken from the settings at construction; it stays here even if the settings
     * later drop or replace theirs.
     */
    private View view = null;

    public KeyPadLayout(Context context, NFilterSettings settings) {
        // Stays 0 on the character keypad's first branch, because the release is looked up only
        // when that layout name test fails.
        int releaseVersion = 0;
        ScreenLayout helper = this.helper = new ScreenLayout(context);
        String layoutName = helper.getLayoutName();
        long keypadType = settings.getKeypadType();
        String layoutName4 = const_.S1(2278);
        String layoutName3 = const_.S1(2279);
        String releaseVersionLabel = const_.S1(2280);
        String logTag = const_.S1(2281);
        // Replaces any tag stored before, so the last KeyPadLayout built on these settings decides
        // what getTag returns.
        settings.setTag(StringDecoder.decode(const_.S2(3489)));

        if (keypadType == NFilter.KEYPADCHAR) {
            NFilterLOG.i(KeypadController.unscramble(logTag), KeyRandomizer.decode(const_.S1(2282)));
            this.keypad = new SecureKeypadView2(context, settings);
            if (layoutName.equals(KeypadController.unscramble(const_.S1(2283)))) {
                // The character keypad always gets 11 as the first grid value; only the second
                // varies, with 4 here and 5 or 9 below.
                helper.setGrid(11, 4);
            } else {
                releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(KeyRandomizer.decode(const_.S1(2284)), new StringBuilder().insert(0, KeypadController.unscramble(releaseVersionLabel)).append(releaseVersion).toString());
                // Example: release 4 with a name equal to the decoded layoutName4 gives (11, 9),
                // while release 4 with any other name falls through to (11, 5).
                if (releaseVersion == 3 && helper.getLayoutName().equals(KeyRandomizer.decode(layoutName3))) {
                    helper.setGrid(11, 5);
                } else if (releaseVersion == 4 && helper.getLayoutName().equals(KeypadController.unscramble(layoutName4))) {
                    helper.setGrid(11, 9);
                } else {
                    helper.setGrid(11, 5);
                }
            }
        } else if (settings.getKeypadType() == NFilter.KEYPADNUM) {
            NFilterLOG.i(KeyRandomizer.decode(const_.S1(2285)), KeypadController.unscramble(const_.S1(2286)));
            this.keypad = new NFilterKeypadView2(context, settings);
            releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
            NFilterLOG.i(KeyRandomizer.decode(const_.S1(2287)), new StringBuilder().insert(0, KeypadController.unscramble(releaseVersionLabel)).append(releaseVersion).toString());
            // Release 4 with the decoded layoutName3 doubles the second value to 8; any other
            // combination gives (3, 4).
            if (releaseVersion == 4 && helper.getLayoutName().equals(KeyRandomizer.decode(layoutName3))) {
                helper.setGrid(3, 8);
            } else {
                helper.setGrid(3, 4);
            }
        } else if (settings.getKeypadType() == NFilter.KEYPADSERIALNUM) {
            NFilterLOG.i(KeypadController.unscramble(logTag), KeyRandomizer.decode(const_.S1(2288)));
            this.keypad = new KdPanel(context, settings);

            releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
            // Uses the same 3-column rule as the numeric keypad but tests against layoutName4, and
            // does not log the release.
            if (releaseVersion == 4 && helper.getLayoutName().equals(KeypadController.unscramble(layoutName4))) {
                helper.setGrid(3, 8);
            } else {
                helper.setGrid(3, 4);
            }
        }

        // If no keypad type matched, keypad is still null and this line throws NullPointerException.
        this.keypad.initialize(this.helper);
        // The click listener is registered only after initialize has been given the helper, and
        // initialize runs only after setGrid, so any grid value it uses is the one chosen above.
        this.keypad.registerClickListener();
        // The anchor view must be set on the settings beforehand, because it is made visible here
        // and then kept as this layout's view.
        settings.getAnchorView().setVisibility(View.VISIBLE);
        this.setView(settings.getAnchorView());
    }

    private void setView(View view) {
        this.view = view;
    }

    public void release() {
        // If the constructor returned, keypad is non-null, because a failed type match throws
        // before construction ends.
        this.keypad.release();
    }

    public View getView() {
        View result;
        // Returns the exact View instance captured at construction, not whatever the settings hold
        // now.
        if (this.view == null) {
            result = null;
        } else {
            result = this.view;
        }


        return result;
    }

    public void reset() {
        if (this.keypad != null) {
            // The log tag is built from the runtime class name plus a decoded suffix.
            NFilterLOG.i(new StringBuilder().insert(0, this.getClass().getName()).append(KeypadController.unscramble(const_.S1(2289))).toString(), KeyRandomizer.decode(const_.S1(2290)));
            // The grid chosen in the constructor is not set again here; only refresh and onPrepare
            // run, in that order.
            helper.refresh();
            this.keypad.onPrepare(helper);
        }
    }
}
