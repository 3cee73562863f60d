/*
 * Works through NFilterKeypadView's static accessors: the touched key's tag gives a digit index, a
 * random other slot is stored in the view as the selected index, and that slot's button shows
 * pressed until release. Because the selected index lives in the view, a down must be followed by
 * its up for the same button to be cleared.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch input of the serial pad's digit keys: on down another digit key, picked at random, is shown pressed; on up it
 * is released and the touched key is entered. Like KeyPressTouchListener, it leaves the touch unconsumed.
 */
public class KeypadViewTouchListener implements View.OnTouchListener {
    public final NFilterKeypadView owner;
    public final int[] keyOrder;
    public final int[] randomOrder;

    public KeypadViewTouchListener(NFilterKeypadView owner, int[] keyOrder, int[] randomOrder) {
        this.owner = owner;
        this.keyOrder = keyOrder;
        this.randomOrder = randomOrder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touched = NFilterKeypadView.findDigitIndex(this.owner, Integer.valueOf(NFilterKeypadView.getTagIndex(this.owner, view)));
            // The bound 10 draws the decoy from the ten digit slots, and touched is the one slot
            // excluded.
            NFilterKeypadView.setSelectedIndex(this.owner, this.owner.randomExcluding(10, touched));
            this.owner.keyButtons[NFilterKeypadView.getDigitIndices(this.owner)[NFilterKeypadView.getSelectedIndex(this.owner)]].setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release reads the index stored at down time, so it clears the same decoy button that
            // was pressed.
            this.owner.keyButtons[NFilterKeypadView.getDigitIndices(this.owner)[NFilterKeypadView.getSelectedIndex(this.owner)]].setPressed(false);
            // The digit is entered only on release, after the decoy is cleared; a touch that never
            // gets ACTION_UP enters nothing.
            NFilterKeypadView.pressDigit(this.owner, view, this.keyOrder, this.randomOrder);
        }
        return false;
    }
}
