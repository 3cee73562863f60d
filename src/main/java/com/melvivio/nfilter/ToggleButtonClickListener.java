/*
 * Closes popups first, then on each click moves the SecureKeypad between its modes. With the
 * toggle function bar, each of the two source cases sets a matching button image and picks the
 * content description by whether the system language equals one stored string. With any other bar,
 * a mode other than the target is forced back to it. Modes are read and set only through
 * SecureKeypad's static helpers.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.ImageButton;

import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

/**
 * Switches the symbol page, and with the toggle function bar also swaps the button image and accessibility
 * text.
 */
public class ToggleButtonClickListener implements View.OnClickListener {
    public final SecureKeypad keypad;

    public ToggleButtonClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View view) {
        // Runs on every click, including clicks that change no mode.
        SecureKeypad.closePopups(this.keypad);
        // Only with the toggle function bar do the button image and description change.
        if (SecureKeypad.getFunctionBar(this.keypad) == NFilter.FUNCTIONBAR_TOGGLE) {
            long state = SecureKeypad.getCurrentMode(this.keypad);
            // Read once and decoded separately in each branch to compare with the system language
            // of the keypad's context.
            String language = const_.S1(2292);
            // Modes are opaque long constants. This one moves to a second mode, and either of two
            // other modes moves back to this one; a mode matching none of them leaves the button
            // and mode unchanged.
            if (state == -7938207085153043026L) {
                ((ImageButton) view).setImageResource(this.keypad.getIdentifierId(KeypadController.unscramble(const_.S1(2293)), NFilterResIds.drawable));
                SecureKeypad.selectMode(this.keypad, -8357371130264045198L);
                // An equal language picks one description string and any other language picks the
                // alternate; the reverse direction below uses the same test.
                if (!NFilterUtils.getInstance().getSystemLanguage(this.keypad.context).equals(SecurityHelper.unscramble(language))) {
                    ((ImageButton) view).setContentDescription(SecurityHelper.unscramble(const_.S1(2295)));
                } else {
                    ((ImageButton) view).setContentDescription(KeypadController.unscramble(const_.S1(2294)));
                }
            } else if (SecureKeypad.getCurrentMode(this.keypad) == -4249568308525616876L || SecureKeypad.getCurrentMode(this.keypad) == -6247240307665525874L) {
                ((ImageButton) view).setImageResource(this.keypad.getIdentifierId(KeypadController.unscramble(const_.S1(2296)), NFilterResIds.drawable));
                SecureKeypad.selectMode(this.keypad, -7938207085153043026L);
                if (!NFilterUtils.getInstance().getSystemLanguage(this.keypad.context).equals(SecurityHelper.unscramble(language))) {
                    ((ImageButton) view).setContentDescription(SecurityHelper.unscramble(const_.S1(2298)));
                } else {
                    ((ImageButton) view).setContentDescription(KeypadController.unscramble(const_.S1(2297)));
                }
            }
        } else if (SecureKeypad.getCurrentMode(this.keypad) != -7938207085153043026L) {
            // The button image is left as it is; the keypad is only sent back to the same mode the
            // toggle path returns to, and a click while already there does nothing beyond closing
            // popups.
            SecureKeypad.selectMode(this.keypad, -7938207085153043026L);
        }

    }
}
