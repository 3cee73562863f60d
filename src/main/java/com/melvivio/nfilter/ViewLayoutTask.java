/*
 * A Runnable that positions and shows a SecureInputView's content layout. It requests redraws,
 * gives the content full-width, wrap-content RelativeLayout params with a computed top margin, and
 * then makes both the content and the view with the host's layoutId visible.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterUtils;

public class ViewLayoutTask implements Runnable {
    public final SecureInputView host;
    public final int topOffset;

    public ViewLayoutTask(SecureInputView host, int topOffset) {
        this.host = host;
        this.topOffset = topOffset;
    }

    public void run() {
        SecureInputView.getContentLayout(this.host).postInvalidate();
        SecureInputView.getRootLayout(this.host).postInvalidate();
        // Example: with topOffset 1800, a 60 px status bar and a content height of 500, topMargin
        // is 1800 - 60 - 500 = 1240. Content not yet laid out has height 0, which leaves the
        // margin at 1740.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Place the content so that its bottom edge sits at the given offset, excluding the status bar
        params.topMargin = (this.topOffset - NFilterUtils.getStatusBarHeight(SecureInputView.getActivity(this.host))) - SecureInputView.getContentLayout(this.host).getHeight();
        SecureInputView.getContentLayout(this.host).setLayoutParams(params);
        SecureInputView.getContentLayout(this.host).setVisibility(View.VISIBLE);
        SecureInputView.getActivity(this.host).findViewById(this.host.layoutId).setVisibility(View.VISIBLE);
    }
}
