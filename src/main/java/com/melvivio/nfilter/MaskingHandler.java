/*
 * Masks typed characters on the number keypad. Each handled message replaces the last character of
 * one of the keypad view's two fields with a bullet. Only the final character changes, so earlier
 * characters must already be masked. The sender picks the field by message code, and
 * ConfirmClickListener removes both codes before the screen finishes.
 */
package com.melvivio.nfilter;

import android.os.Handler;
import android.os.Message;

public class MaskingHandler extends Handler {
   public final NFilterNum owner;

   public MaskingHandler(NFilterNum num) {
      this.owner = num;
   }

   // replaces the last visible character of the field with a bullet
   public void handleMessage(Message message) {
      switch(message.what) {
      // Code 100 masks the main input field and 200 the secondary field. Any other code goes
      // straight to the superclass.
      case 200:
         // An empty field is skipped, because substring would be asked for length -1 and throw.
         if (NFilterNum.getKeypadView(this.owner).maskedField.getText().length() != 0) {
            String text = NFilterNum.getKeypadView(this.owner).maskedField.getText().toString();
            String head = text.substring(0, text.length() - 1);
            text = (new StringBuilder()).insert(0, head).append(Character.toString('\u2022')).toString();
            NFilterNum.getKeypadView(this.owner).maskedField.setText(text);
            // setText moves the cursor to the start, so it is put back after the last character.
            NFilterNum.getKeypadView(this.owner).maskedField.setSelection(text.length());
         }
         // Without this break, code 200 would fall into the case 100 branch and mask the input
         // field too.
         break;
      case 100:
         if (NFilterNum.getKeypadView(this.owner).inputField.getText().length() != 0) {
            String inputText = NFilterNum.getKeypadView(this.owner).inputField.getText().toString();
            String inputHead = inputText.substring(0, inputText.length() - 1);
            inputText = (new StringBuilder()).insert(0, inputHead).append(Character.toString('\u2022')).toString();
            NFilterNum.getKeypadView(this.owner).inputField.setText(inputText);
            NFilterNum.getKeypadView(this.owner).inputField.setSelection(inputText.length());
         }
      }

      // The superclass runs for every code, including 100 and 200 after masking.
      super.handleMessage(message);
   }
}
