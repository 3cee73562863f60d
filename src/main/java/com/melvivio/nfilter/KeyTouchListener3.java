package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class KeyTouchListener3 implements android.view.View.OnTouchListener {
    public final SecureKeypadView controller;
    public final int[] keyOrder;

    public KeyTouchListener3(SecureKeypadView controller, int[] keyOrder) {
        this.controller = controller;
        this.keyOrder = keyOrder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            SecureKeypadView.setSelectedIndex(controller, controller.randomExcluding(10, Integer.valueOf(SecureKeypadView.getButtonValueFor(controller, view)).intValue()));
            controller.buttons[SecureKeypadView.getSelectedIndex(controller)].setPressed(true);
        }
        else  if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            controller.buttons[SecureKeypadView.getSelectedIndex(controller)].setPressed(false);
            SecureKeypadView.onKeyPressedOf(controller, view, keyOrder);
        }
        return false;
    }

}
