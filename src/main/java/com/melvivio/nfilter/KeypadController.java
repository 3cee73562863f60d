package com.melvivio.nfilter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class KeypadController {
        public NFilterBaseView keypad = null;
        public ScreenLayout keypadView = null;
        public NFilterSettings keypadConfig = null;
        public Context context = null;

        private void clearReferences() {
            this.keypad = null;
            this.context = null;
            this.keypadConfig = null;
            this.keypadView = null;
        }

        private void rebuild() {
            if ((this.context != null) && (this.keypadConfig != null)) {
                this.keypad = null;
                this.keypadView = null;
                setup(this.context, this.keypadConfig);
            }
        }

        private void setup(Context paramContext, NFilterSettings paramKeypadConfig) {
            this.keypadConfig = paramKeypadConfig;
            this.context = paramContext;
            int i = this.keypadConfig.getWidthPercent();
            int j = this.keypadConfig.getLeftMargin();
            int k = this.keypadConfig.getRightMargin();
            int m = this.keypadConfig.getBottomMargin();
            int[] arrayOfInt = this.keypadConfig.getDigitCodes();
            if (i != 0) {
                // Width is given as a percentage of the real display width
                int n = (int) ((float) NFilterUtils.getRealDisplaySize(this.context)[0] * i / 100.0F);
                this.keypadView = new ScreenLayout(this.context, n);
                RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.keypadConfig.getAnchorView().getLayoutParams();
                localLayoutParams.width = n;
                if (j != 0) {
                    localLayoutParams.leftMargin = j;
                }
                if (k != 0) {
                    localLayoutParams.rightMargin = k;
                }
                if (m != 0) {
                    localLayoutParams.bottomMargin = m;
                }
                if (arrayOfInt != null) {
                    for (int i1 = 0; i1 < arrayOfInt.length; i1++) {
                        localLayoutParams.addRule(arrayOfInt[i1], RelativeLayout.TRUE);
                    }
                }

                this.keypadConfig.getAnchorView().setLayoutParams(localLayoutParams);
            } else if (paramKeypadConfig.getScale() > 0.0F) {
                if (paramKeypadConfig.isScaleMode()) {
                    this.keypadView = new ScreenLayout(paramContext, true, paramKeypadConfig.getScale(), true);
                } else {
                    this.keypadView = new ScreenLayout(paramContext, true, paramKeypadConfig.getScale(), false);
                }
            } else {
                this.keypadView = new ScreenLayout(this.context);
            }
            String str1 = this.keypadView.getLayoutName();
            int i2 = this.keypadView.getHeight() + this.keypadView.getWidth();
            NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3488)) + i2);
            this.keypadConfig.setTag(StringDecoder.decode(const_.S2(3489)));
            int i3;
            // The keypad implementation is chosen by the configured type id
            if (this.keypadConfig.getTimestamp() == 6868156910171058480L) {
                NFilterLOG.i(ActivityHelper.unscramble(const_.S2(3493)), StringDecoder.decode(const_.S2(3494)));
                this.keypad = new SecureKeypad(this.context, this.keypadConfig);
                if (str1.equals(ActivityHelper.unscramble(const_.S2(3495)))) {
                    this.keypadView.setGrid(11, 4);
                } else {
                    i3 = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                    NFilterLOG.i(StringDecoder.decode(const_.S2(3496)), ActivityHelper.unscramble(const_.S2(3490)) + i3);
                    if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(StringDecoder.decode(const_.S2(3492))))) {
                        NFilterLOG.i(ActivityHelper.unscramble(const_.S2(3493)), StringDecoder.decode(const_.S2(3497)));
                        this.keypadView.setGrid(11, 6);
                        if ((!this.keypadConfig.isSizeFixed()) && (i2 > 2080)) {
                            this.keypadView.setGrid(22, 12);
                        }
                        paramKeypadConfig.setAllowSpecialChars(false);
                    } else if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                        NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3498)));
                        this.keypadView.setGrid(11, 6);
                        paramKeypadConfig.setAllowSpecialChars(false);
                    } else {
                        NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3499)));
                        this.keypadView.setGrid(11, 5);
                    }
                }
            } else if (this.keypadConfig.getTimestamp() == -2516352365369848050L) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(""));
                this.keypad = new SecureKeypadView(this.context, this.keypadConfig);
                i3 = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(StringDecoder.decode(const_.S2(3500)), ActivityHelper.unscramble(const_.S2(3490)) + i3);
                if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.keypadView.setGrid(3, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (i2 > 2080)) {
                        this.keypadView.setGrid(6, 10);
                    }
                } else if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.keypadView.setGrid(3, 5);
                } else {
                    this.keypadView.setGrid(3, 4);
                }
            } else if (this.keypadConfig.getTimestamp() == -2515736638855147762L) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(const_.S2(3501)));
                this.keypad = new NFilterKeypadView(this.context, this.keypadConfig);
                i3 = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.keypadView.setGrid(4, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (i2 > 2080)) {
                        this.keypadView.setGrid(8, 10);
                    }
                } else if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.keypadView.setGrid(4, 5);
                } else {
                    this.keypadView.setGrid(4, 4);
                }
            } else if (this.keypadConfig.getTimestamp() == -5966904678378991858L) {
                NFilterLOG.i(StringDecoder.decode(const_.S2(3487)), ActivityHelper.unscramble(""));
                this.keypad = new NFilterKeypad(this.context, this.keypadConfig);
                i3 = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
                NFilterLOG.i(StringDecoder.decode(const_.S2(3500)), ActivityHelper.unscramble(const_.S2(3490)) + i3);
                if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(StringDecoder.decode(const_.S2(3492))))) {
                    this.keypadView.setGrid(3, 5);
                    if ((!this.keypadConfig.isSizeFixed()) && (i2 > 2080)) {
                        this.keypadView.setGrid(6, 10);
                    }
                } else if (((i3 == 3) || (i3 == 4) || (i3 == 5)) && (str1.equals(ActivityHelper.unscramble(const_.S2(3491))))) {
                    this.keypadView.setGrid(3, 5);
                } else {
                    this.keypadView.setGrid(3, 4);
                }
            }
            this.keypad.initialize(this.keypadView);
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

        public void refresh() {
            if (this.keypad != null) {
                this.keypadView.refresh();
                this.keypad.onPrepare(this.keypadView);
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

        public KeypadController(Context paramContext, NFilterSettings paramKeypadConfig) {
            setup(paramContext, paramKeypadConfig);
        }

    // Decodes from the end, XOR-ing characters alternately with 0x1F and 0x2F
    public static String unscramble(String paramString) {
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
