/*
 * A PopupWindow subclass that adds no behaviour of its own: each constructor forwards its
 * arguments unchanged to the matching PopupWindow constructor, so the popup works just like the
 * platform one.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow() {
    }

    public CustomPopupWindow(int w, int h) {
        super(w, h);
    }

    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * Passes focusable as false, so a popup built this way takes no focus unless the four-argument
     * form is used.
     */
    public CustomPopupWindow(View contentView, int w, int h) {
        super(contentView, w, h, false);
    }

    public CustomPopupWindow(View contentView, int w, int h, boolean focusable) {
        super(contentView, w, h, focusable);
    }
}
