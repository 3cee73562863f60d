package com.melvivio.nfilter;

import android.view.View;
import android.widget.ImageButton;

import com.cyvinix.const_;

public class ToggleImageClickListener implements View.OnClickListener {
    public final SecureKeypadView2 view;

    public ToggleImageClickListener(SecureKeypadView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Images change only in this saved mode. In any other saved mode a click just forces the
        // target mode.
        if (SecureKeypadView2.getFunctionBar(view) == 4634733121445232331L) {
            long mode = SecureKeypadView2.getMode(view);
            String defType = const_.S1(2395);
            // Image and mode change together. The image is looked up by name in the view's
            // package; getIdentifier returns 0 when nothing matches.
            if (mode == -7938207085153043026L) {
                ((ImageButton) v).setImageResource(view.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2396)), NFilterCrypto.reverseXor(defType), view.packageName));
                SecureKeypadView2.switchModeOf(view, -8357371130264045198L);
            } else if (SecureKeypadView2.getMode(view) == -4249568308525616876L || SecureKeypadView2.getMode(view) == -6247240307665525874L) {
                ((ImageButton) v).setImageResource(view.resources.getIdentifier(SecureEditLayout.xorDecode(const_.S1(2397)), NFilterCrypto.reverseXor(defType), view.packageName));
                SecureKeypadView2.switchModeOf(view, -7938207085153043026L);
            }
        } else if (SecureKeypadView2.getMode(view) != -7938207085153043026L) {
            SecureKeypadView2.switchModeOf(view, -7938207085153043026L);
        }
    }
}
