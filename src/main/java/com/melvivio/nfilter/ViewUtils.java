/*
 * Static helpers for strings and view teardown; recycleView walks a view hierarchy depth-first,
 * unhooking drawable callbacks, dropping images and backgrounds, recycling drawing caches and
 * emptying groups, so a discarded layout keeps fewer references to its views and bitmaps.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ViewUtils {
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private ViewUtils() {
    }

    // Walks from the last character backwards, XOR-ing characters alternately with 0x50 and 0x5b.
    public static String xorDecode(String input) {
        // For length 3, index 2 uses 0x50, index 1 uses 0x5b and index 0 uses 0x50, so the key
        // each position gets depends on the string's length; an empty string skips the loop and
        // yields "".
        int length = input.length();
        char[] decoded = new char[length];
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (input.charAt(index) ^ 0x50);
            index--;
            // Stops an odd-length string here, so charAt is never called with -1.
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (input.charAt(index) ^ 0x5b);
            index--;
        }
        return new String(decoded);
    }

    public static void recycleView(View view) {
        ImageView iv;
        ImageButton ib;
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // Clearing the callback detaches the background drawable from this view before the
            // background resource is reset.
            view.getBackground().setCallback(null);
        }
        view.setBackgroundResource(0);
        if (view.getDrawingCache() != null) {
            view.getDrawingCache().recycle();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Children are recycled before the group is emptied, because removeAllViews would
                // leave nothing to walk.
                recycleView(group.getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
        if (view instanceof ImageView) {
            iv = (ImageView) view;
            if (iv.getDrawable() != null) {
                iv.getDrawable().setCallback(null);
            }
            iv.setImageDrawable(null);
            if (iv.getBackground() != null) {
                iv.getBackground().setCallback(null);
            }
            iv.setBackgroundResource(0);
        }
        if (view instanceof ImageButton) {
            ib = (ImageButton) view;
            if (ib.getDrawable() != null) {
                ib.getDrawable().setCallback(null);
            }
            ib.setImageDrawable(null);
            if (ib.getBackground() != null) {
                ib.getBackground().setCallback(null);
            }
            ib.setBackgroundResource(0);
        }
    }

    // The app's strings stay hidden: this decoder hands its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
