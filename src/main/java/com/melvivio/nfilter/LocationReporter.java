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
      // setWeightedLayout.
      NFilterSerialNum.getPinViewOf(this.owner).getLocationInWindow(loc);
      NFilterSerialNum.getViewOf(this.owner).setWeightedLayout(NFilterSettings.decodeString(const_.S2(3150)), NFilterSerialNum.getKeypadOf(this.owner).getButtonSize(), loc[1]);
   }
}
