/*
 * Touch listener for a SecureKeypadView key. On press it stores randomExcluding(10, the touched
 * key's value) as the view's selected index and shows that button as pressed. On release it
 * unpresses the same button and passes the touched view and key order to the view's key handling.
 * The index is kept in the view between the two events, and returning false lets other touch
 * handling run too.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class KeyTouchListener3 implements android.view.View.OnTouchListener {
    public final SecureKeypadView keypadView;
    public final int[] keyOrder;

    public KeyTouchListener3(SecureKeypadView keypadView, int[] keyOrder) {
        this.keypadView = keypadView;
        this.keyOrder = keyOrder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            SecureKeypadView.setSelectedIndex(keypadView, keypadView.randomExcluding(10, Integer.valueOf(SecureKeypadView.getButtonValueFor(keypadView, view)).intValue()));
            keypadView.buttons[SecureKeypadView.getSelectedIndex(keypadView)].setPressed(true);
        }
        else  if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            keypadView.buttons[SecureKeypadView.getSelectedIndex(keypadView)].setPressed(false);
            SecureKeypadView.onKeyPressedOf(keypadView, view, keyOrder);
        }
        return false;
    }

}
