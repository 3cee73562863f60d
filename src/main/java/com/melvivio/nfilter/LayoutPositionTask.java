/*
 * Runnable that places a SecureFieldLayout's content block so that it ends at the given bottom
 * coordinate less the status bar height, then shows the content and type layouts.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterUtils;

public class LayoutPositionTask implements Runnable {
    public final SecureFieldLayout layout;
    public final int bottom;

    public LayoutPositionTask(SecureFieldLayout layout, int bottom) {
        this.layout = layout;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        SecureFieldLayout.getContentLayout(this.layout).postInvalidate();
        SecureFieldLayout.getRootLayout(this.layout).postInvalidate();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Example: bottom 1500, status bar 60 and content height 400 give a top margin of 1040, so
        // the content ends 1440 below its parent's top. If the content has not been measured yet,
        // its height reads 0.
        params.topMargin = this.bottom - NFilterUtils.getStatusBarHeight(SecureFieldLayout.getActivity(this.layout)) - SecureFieldLayout.getContentLayout(this.layout).getHeight();
        SecureFieldLayout.getContentLayout(this.layout).setLayoutParams(params);
        SecureFieldLayout.getContentLayout(this.layout).setVisibility(View.VISIBLE);
        SecureFieldLayout.getTypeLayout(this.layout).setVisibility(View.VISIBLE);
    }
}
