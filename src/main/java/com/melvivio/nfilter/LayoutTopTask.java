/*
 * Runnable that places the keypad's header layout at a fixed fraction of the screen height and
 * then makes it visible.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutTopTask implements Runnable {
    public final NFilterKeypad keypad;

    public LayoutTopTask(NFilterKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        LinearLayout layout = NFilterKeypad.getHeaderLayout(this.keypad);
        double screenHeight = NFilterKeypad.getScreenHeight(this.keypad);
        // Example: a screen height of 2000 and a status bar of 50 give a top of (int)(540.0 + 50)
        // = 590. The cast truncates any fraction.
        double statusBarHeight = NFilterKeypad.getStatusBarHeight(this.keypad);
        // Header sits at 27% of the screen height, shifted by the status bar.
        layout.setTop((int) (screenHeight * 0.27 + statusBarHeight));
        NFilterKeypad.getHeaderLayout(this.keypad).setVisibility(View.VISIBLE);
    }
}
