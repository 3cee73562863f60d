/*
 * Builds and drives one on-screen keypad from an NFilterSettings object. setup sizes a
 * ScreenLayout from the settings (width percentage, scale, or defaults), creates one of four
 * keypad views by keypad type, and picks a key grid from the layout name, OS release version and
 * combined layout size. It then initializes the keypad and shows the anchor view. The lifecycle
 * methods forward to the keypad when it exists; destroy and release also drop every reference,
 * after which the other methods do nothing and rebuild's guard fails.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class KeypadController {
        /**
         * Null before setup assigns it and after destroy or release; every public method checks it
         * before use.
         */
        public NFilterBaseView keypad = null;
        /**
         * Geometry handed to the keypad by initialize and onPrepare; refresh recomputes it in
         * place.
         */
        public ScreenLayout screenLayout = null;
        public NFilterSettings keypadConfig = null;
        public Context context = null;

        /**
         * Clears all four references together, so later public calls become no-ops and rebuild no
         * longer has a context or config to work from.
         */
        private void clearReferences() {
            this.keypad = null;
            this.context = null;
            this.keypadConfig = null;
            this.screenLayout = null;
        }

        /**
         * Recreates the keypad and layout from the stored context and config; does nothing if
         * either is missing.
         */
        private void rebuild() {
            if ((this.context != null) && (this.keypadConfig != null)) {
                this.keypad = null;
                this.screenLayout = null;
                setup(this.context, this.keypadConfig);
            }
        }

        /**
         * Sizing modes are exclusive and tried in order: a nonzero width percentage, then a
         * positive scale, then the default layout.
         */
        private void setup(Context context, NFilterSettings config) {
            this.keypadConfig = config;
            this.context = context;
            int widthPercent = this.keypadConfig.getWidthPercent();
            int leftMargin = this.keypadConfig.getLeftMargin();
            int rightMargin = this.keypadConfig.getRightMargin();
            int bottomMargin = this.keypadConfig.getBottomMargin();
            int[] layoutRules = this.keypadConfig.getKeypadPositions();
            // Example: a real display width of 1080 with widthPercent 80 gives (int)(1080 * 80 /
            // 100.0) = 864, used for both the ScreenLayout and the anchor's layout width.
            if (widthPercent != 0) {
                // Width is given as a percentage of the real display width
                int width = (int) ((float) NFilterUtils.getRealDisplaySize(this.context)[0] * widthPercent / 100.0F);
                this.screenLayout = new ScreenLayout(this.context, width);
                // The cast requires the anchor's params to be RelativeLayout.LayoutParams, so the
                // anchor must sit in a RelativeLayout or a ClassCastException is thrown.
                RelativeLayout.LayoutParams anchorParams = (RelativeLayout.LayoutParams) this.keypadConfig.getAnchorView().getLayoutParams();
                anchorParams.width = width;
                // Zero counts as unset: a margin of 0 keeps whatever margin the anchor already
                // had, so this path cannot force a margin to 0.
                if (leftMargin != 0) {
                    anchorParams.leftMargin = leftMargin;
                }
                if (rightMargin != 0) {
                    anchorParams.rightMargin = rightMargin;
                }
                if (bottomMargin != 0) {
                    anchorParams.bottomMargin = bottomMargin;
                }
                // Each entry is added as a RelativeLayout rule verb with TRUE; a null array adds
                // none.
                if (layoutRules != null) {
                    for (int i = 0; i < layoutRules.length; i++) {
                        anchorParams.addRule(layoutRules[i], RelativeLayout.TRUE);
                    }
                }

                // Setting the params back makes the view apply the changed width, margins and
                // rules.
                this.keypadConfig.getAnchorView().setLayoutParams(anchorParams);
            } else if (config.getScale() > 0.0F) {
                // Both calls are the same apart from the last argument, which matches
                // config.isScaleMode().
                if (config.isScaleMode()) {
                    this.screenLayout = new ScreenLayout(context, true, config.getScale(), true);
                } else {
                    this.screenLayout = new ScreenLayout(context, true, config.getScale(), false);
                }
            } else {
                this.screenLayout = new ScreenLayout(this.context);
            }
            String layoutName = this.screenLayout.getLayoutName();
            // Compared with 2080 below to choose doubled grids: 1280 + 800 = 2080 is not enough,
            // while 1280 + 801 qualifies.
            int sizeSum = this.screenLayout.getHeight() + this.screenLayout.getWidth();
            NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3488)) + sizeSum);
            this.keypadConfig.setTag(StringDecoder.decode(const_.S2(3489)));
            int releaseVersion;
            // The keypad implementation is chosen by the configured type id
            if (this.keypadConfig.getKeypadType() == NFilter.KEYPADCHAR) {
                NFilterLOG.i(ActivityHelper.unscramble(const_.S2(3493)), StringDecoder.decode(const_.S2(3494)));
                this.keypad = new SecureKeypad(this.context, this.keypadConfig);
                // A layout name equal to this decoded constant takes an 11 by 4 grid whatever the
                // release version.
                if (layoutName.equals(ActivityHelper.unscramble(const_.S2(3495)))) {
                    this.screenLayout.setGrid(11, 4);
                } else {
                    // Only release versions 3, 4 and 5 with a matching layout name reach the 11 by
                    // 6 grids; every other case gets 11 by 5.
                    releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                    NFilterLOG.i(StringDecoder.decode(const_.S2(3496)), ActivityHelper.unscramble(const_.S2(3490)) + releaseVersion);
                    if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(StringDecoder.decode(const_.S2(3492))))) {
                        NFilterLOG.i(ActivityHelper.unscramble(const_.S2(3493)), StringDecoder.decode(const_.S2(3497)));
                        this.screenLayout.setGrid(11, 6);
                        // Unless the size is fixed, a sum over 2080 replaces the 11 by 6 just set
                        // with 22 by 12, doubling both dimensions.
                        if ((!this.keypadConfig.isSizeFixed()) && (sizeSum > 2080)) {
                            this.screenLayout.setGrid(22, 12);
                        }
                        // config and keypadConfig are the same object, so this turns off special
                        // characters in the settings the keypad was built with.
                        config.setAllowSpecialChars(false);
                    } else if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                        NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3498)));
                        this.screenLayout.setGrid(11, 6);
                        config.setAllowSpecialChars(false);
                    } else {
                        NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3499)));
                        this.screenLayout.setGrid(11, 5);
                    }
                }
            } else if (this.keypadConfig.getKeypadType() == NFilter.KEYPADNUM) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(""));
                this.keypad = new SecureKeypadView(this.context, this.keypadConfig);
                releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(StringDecoder.decode(const_.S2(3500)), ActivityHelper.unscramble(const_.S2(3490)) + releaseVersion);
                if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.screenLayout.setGrid(3, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (sizeSum > 2080)) {
                        this.screenLayout.setGrid(6, 10);
                    }
                } else if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.screenLayout.setGrid(3, 5);
                } else {
                    this.screenLayout.setGrid(3, 4);
                }
            } else if (this.keypadConfig.getKeypadType() == NFilter.KEYPADSERIALNUM) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3501)));
                this.keypad = new NFilterKeypadView(this.context, this.keypadConfig);
                releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.screenLayout.setGrid(4, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (sizeSum > 2080)) {
                        this.screenLayout.setGrid(8, 10);
                    }
                } else if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.screenLayout.setGrid(4, 5);
                } else {
                    this.screenLayout.setGrid(4, 4);
                }
            } else if (this.keypadConfig.getKeypadType() == NFilter.KEYPADPINNUM) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(""));
                this.keypad = new NFilterKeypad(this.context, this.keypadConfig);
                releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(StringDecoder.decode(const_.S2(3500)), ActivityHelper.unscramble(const_.S2(3490)) + releaseVersion);
                if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.screenLayout.setGrid(3, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (sizeSum > 2080)) {
                        this.screenLayout.setGrid(6, 10);
                    }
                } else if (((releaseVersion == 3) || (releaseVersion == 4) || (releaseVersion == 5)) && (layoutName.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.screenLayout.setGrid(3, 5);
                } else {
                    this.screenLayout.setGrid(3, 4);
                }
            }
            // initialize receives the layout only after its grid has been chosen above, and the
            // anchor is shown only once the click listener is registered.
            this.keypad.initialize(this.screenLayout);
            this.keypad.registerClickListener();
            this.keypadConfig.getAnchorView().setVisibility(View.VISIBLE);
        }

        public void pause() {
            if (this.keypad != null) {
                this.keypad.onPause();
            }
        }

        public void resume() {
            if (this.keypad != null) {
                this.keypad.onResume();
            }
        }

        /**
         * destroy and release both clear every reference afterwards, so the controller cannot be
         * reused; they differ only in which keypad method runs first.
         */
        public void destroy() {
            if (this.keypad != null) {
                this.keypad.destroy();
            }
            clearReferences();
        }

        public void stop() {
            if (this.keypad != null) {
                this.keypad.onStop();
            }
        }

        /**
         * Recomputes the existing layout and passes it to onPrepare without creating a new keypad.
         */
        public void refresh() {
            if (this.keypad != null) {
                this.screenLayout.refresh();
                this.keypad.onPrepare(this.screenLayout);
            }
        }

        public void deleteOption() {
            if (this.keypad != null) {
                this.keypad.onDelete();
            }
        }

        public void resetData() {
            if (this.keypad != null) {
                this.keypad.reset();
            }
        }

        public void release() {
            if (this.keypad != null) {
                this.keypad.release();
            }
            clearReferences();
        }

        /**
         * All construction work happens in setup, so an unknown keypad type or a
         * non-RelativeLayout anchor makes the constructor throw.
         */
        public KeypadController(Context context, NFilterSettings config) {
            setup(context, config);
        }

    // Decodes from the end, XOR-ing characters alternately with 0x1F and 0x2F
    public static String unscramble(String paramString) {
        // For length 2, index 1 gets 0x1F and index 0 gets 0x2F; an odd length ends with 0x1F
        // applied at index 0.
        int j = paramString.length();
        char[] arrayOfChar = new char[j];
        int i = j;
        while (i > 0) {
            arrayOfChar[--i] = ((char) (paramString.charAt(i) ^ 0x1F));
            if (i > 0) {
                arrayOfChar[--i] = ((char) (paramString.charAt(i) ^ 0x2F));
            }
        }
        String str = new String(arrayOfChar);
        return str;
    }
}
