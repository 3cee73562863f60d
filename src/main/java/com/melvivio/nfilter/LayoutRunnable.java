/*
 * When run, places the owner's content layout just above a vertical position and shows it together
 * with the title layout. The top margin is topPosition minus the status bar height minus the
 * content height. With 1200, 60 and 300 that gives a margin of 840. The content height is read
 * before the new params apply, so it is the last measured height, or 0 before the first layout.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterUtils;

public class LayoutRunnable implements Runnable {
   public final SecureEditLayout owner;
   public final int topPosition;

   public LayoutRunnable(SecureEditLayout layout, int topPosition) {
      this.owner = layout;
      this.topPosition = topPosition;
   }

   public void run() {
      SecureEditLayout.getContentLayout(this.owner).postInvalidate();
      SecureEditLayout.getRootLayout(this.owner).postInvalidate();
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.topMargin = this.topPosition - NFilterUtils.getStatusBarHeight(SecureEditLayout.getActivity(this.owner)) - SecureEditLayout.getContentLayout(this.owner).getHeight();
      SecureEditLayout.getContentLayout(this.owner).setLayoutParams(params);
      SecureEditLayout.getContentLayout(this.owner).setVisibility(View.VISIBLE);
      SecureEditLayout.getTitleLayout(this.owner).setVisibility(View.VISIBLE);
   }
}
