/*
 * Handles a tap on a shuffled digit key of a KdPanel. It stores one encrypted byte for the digit.
 * It also stores a string of random indices, with the digit's position in a random order placed at
 * a random column. It then rebuilds the concatenation of all stored strings into the settings and
 * notifies the panel's listeners. Taps are ignored once the entered count equals the panel's
 * maximum length.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class DigitClickListener implements android.view.View.OnClickListener {
   public final KdPanel keypad;
   /**
    * Digit shown on each key, indexed by the key's Integer tag, which KdPanel.bindKeys sets to the
    * slot index.
    */
   public final int[] digits;
   /**
    * Random order of the ten digits; the entered string records a digit's position in it, not the
    * digit itself.
    */
   public final int[] order;

   public DigitClickListener(KdPanel keypad, int[] digits, int[] order) {
      this.keypad = keypad;
      this.digits = digits;
      this.order = order;
   }

   /**
    * Linear search returning the first position of digit in values, or -1 when absent; e.g. digit
    * 7 in {3,7,1} gives 1.
    */
   private int findDigitIndex(Integer digit, int[] values) {
      NFilterLOG.i(SecureEditLayout.xorDecode(const_.S1(2675)), (new StringBuilder()).insert(0, ActivityHelper.unscramble(const_.S1(2676))).append(digit).toString());
      int index = 0;

      while(index < values.length) {
         if(digit.intValue() != values[index]) {
            ++index;
         } else {
            return index;
         }
      }

      index = -1;
      return index;
   }

   @Override
   public void onClick(View view) {
      if(KdPanel.getMaxLength(this.keypad) == KdPanel.getEnteredCount(this.keypad)) {
         return;
      }

      KdPanel.setDeleting(this.keypad, false);
      // The first byte sets the length of the decoy index array and the second picks the column
      // that receives the real index, so the column must be below that length.
      byte[] randomPair = this.keypad.licenseChecker.nextRandomBytes(1, 10);
      int decoyLength = randomPair[0] & 255;
      int column = randomPair[1] & 255;
      int[] indices = this.keypad.licenseChecker.randomDigits(decoyLength);
      indices[column] = this.findDigitIndex(this.digits[((Integer)view.getTag()).intValue()], this.order);
      String joined = "";

      // Joins the indices as decimal text with no separator, e.g. {4,0,9} becomes "409".
      for(column = 0; column < indices.length; ++column) {
         StringBuilder builder = new StringBuilder();
         builder.insert(0, joined);
         int value = indices[column];
         builder.append(value);
         builder.append("");
         joined = builder.toString();
      }

      // Only the first byte of the encrypted digit text is kept, giving one byte per entered
      // position.
      KdPanel.getEnteredBytes(this.keypad)[KdPanel.getEnteredCount(this.keypad)] = NFilterUtils.getInstance().encrypt((digits[((Integer)view.getTag()).intValue()] + "").getBytes())[0];
      KdPanel.getEnteredValues(this.keypad)[KdPanel.getEnteredCount(this.keypad)] = joined;
      KdPanel.postIncrementCount(this.keypad);
      joined = "";

      // Rebuilds the full value from every stored string in entry order, so the settings hold the
      // concatenation for all entries so far.
      for(column = 0; column < KdPanel.getEnteredCount(this.keypad); ++column) {
         if(!KdPanel.getEnteredValues(this.keypad)[column].equals(null)) {
            StringBuilder builder = new StringBuilder();
            builder.insert(0, joined);
            builder.append(KdPanel.getEnteredValues(this.keypad)[column]);
            joined = builder.toString();
         } else {
            NFilterLOG.i(SecureEditLayout.xorDecode(const_.S1(2677)), ActivityHelper.unscramble(const_.S1(2678)));
         }
      }

      keypad.settings.setEncodedValue(joined.getBytes());
      // Focus 0 makes dispatchInput fill plain, encrypted and dummy data for each listener.
      KdPanel.forwardInput(keypad, 0L);
   }
}
