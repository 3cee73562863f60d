package com.melvivio.nfilter;

import android.view.View;
import android.widget.ImageButton;

import com.cyvinix.const_;

public class ToggleImageClickListener implements View.OnClickListener {
    public final SecureKeypadView2 keypadView;

    public ToggleImageClickListener(SecureKeypadView2 keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View v) {
        // Images change only with the toggle function bar. With any other function bar a click just
        // forces the target mode.
        if (SecureKeypadView2.getFunctionBar(keypadView) == NFilter.FUNCTIONBAR_TOGGLE) {
            long mode = SecureKeypadView2.getMode(keypadView);
            String defType = const_.S1(2395);
            // Image and mode change together. The image is looked up by name in the keypad view's
            // package; getIdentifier returns 0 when nothing matches.
            if (mode == -7938207085153043026L) {
                ((ImageButton) v).setImageResource(keypadView.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2396)), NFilterCrypto.reverseXor(defType), keypadView.packageName));
                SecureKeypadView2.switchModeOf(keypadView, -8357371130264045198L);
            } else if (SecureKeypadView2.getMode(keypadView) == -4249568308525616876L || SecureKeypadView2.getMode(keypadView) == -6247240307665525874L) {
                ((ImageButton) v).setImageResource(keypadView.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2397)), NFilterCrypto.reverseXor(defType), keypadView.packageName));
                SecureKeypadView2.switchModeOf(keypadView, -7938207085153043026L);
            }
        } else if (SecureKeypadView2.getMode(keypadView) != -7938207085153043026L) {
            SecureKeypadView2.switchModeOf(keypadView, -7938207085153043026L);
        }
    }
}
