package com.melvivio.nfilter;

import com.cyvinix.const_;

public class LocationReporter implements Runnable {
   public final NFilterSerialNum owner;

   public LocationReporter(NFilterSerialNum serialNum) {
      this.owner = serialNum;
   }

   public void run() {
      int[] loc = new int[2];
      // Reads the pin view's position in its window; only the vertical offset loc[1] is passed to
      // showLayoutAt.
      NFilterSerialNum.getPinViewOf(this.owner).getLocationInWindow(loc);
      NFilterSerialNum.getViewOf(this.owner).showLayoutAt(NFilterSettings.getSetting(const_.S2(3150)), NFilterSerialNum.getKeypadOf(this.owner).getCurrentLayout(), loc[1]);
   }
}
