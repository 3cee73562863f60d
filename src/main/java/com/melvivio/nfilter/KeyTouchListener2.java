/*
 * Touch listener for one key of SecureKeypadView2. A press shows a tooltip for the key, and a
 * release stores the key and dispatches it. On release the first encrypted byte of the key goes
 * into the input buffer at the next position. When settings are not busy, the raw key byte is also
 * hidden among random printable characters in the char buffer, and the char buffer entries up to
 * that position are joined and passed to setEncodedValue. After a key, a mode reached without
 * shift lock and with isShiftNumber on reverts to the other mode.
 */
package com.melvivio.nfilter;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.cyvinix.const_;

public class KeyTouchListener2 implements View.OnTouchListener {
   public final SecureKeypadView2 owner;
   public final int index;

   public KeyTouchListener2(SecureKeypadView2 keypadView, int index) {
      this.owner = keypadView;
      this.index = index;
   }

   public boolean onTouch(View view, MotionEvent event) {
      int orientation = this.owner.context.getResources().getConfiguration().orientation;
      // osVer is compared with the code 3 in the conditions below on both press and release.
      int osVer = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
      // ACTION_DOWN only shows the key tooltip. ACTION_UP is where the
      // key is entered.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // No tooltip in landscape, when the release version code is 3, or when
         // tooltips are off.
         if (osVer != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && this.owner.settings.isToolTipEnabled()) {
            SecureKeypadView2.getTooltipView(this.owner).invalidate();
            int[] tooltipPos = this.owner.computeTooltipPosition(view);
            BitmapFactory.decodeResource(this.owner.context.getResources(), SecureKeypadView2.resolveResourceIdOf(this.owner, view, this.index));
            SecureKeypadView2.showTooltipOf(this.owner, SecureKeypadView2.resolveResourceIdOf(this.owner, view, this.index), tooltipPos);
         }
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         // This is the same condition as on press, so the tooltip is hidden only where it could
         // have been shown.
         if (osVer != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && this.owner.settings.isToolTipEnabled()) {
            SecureKeypadView2.hideTooltipOf(this.owner);
         }

         // When the owner takes no more input, the key is dropped and false is returned. The
         // unlocked-shift reversion still runs first.
         if (!SecureKeypadView2.hasMoreInputOf(this.owner)) {
            if (SecureKeypadView2.getMode(this.owner) == -6247240307665525874L && !SecureKeypadView2.isShiftLocked(this.owner) && this.owner.settings.isShiftNumber()) {
               SecureKeypadView2.switchModeOf(this.owner, 854218771530054135L);
            }

            return false;
         }

         // The order matters: clear the deleting flag, advance the buffer position, then write
         // both buffers at that new position.
         SecureKeypadView2.setDeleting(this.owner, false);
         SecureKeypadView2.nextBufferPos(this.owner);
         byte[] keyBytes = SecureKeypadView2.decodeKeyBytesOf(this.owner, view.getTag());
         if (!this.owner.settings.isBusy()) {
            // The first random byte is the length of the decoy run and the second picks the slot for
            // the real key. keyPos must be below buf.length. Example: randomPair {7, 4} puts keyBytes[0]
            // at index 4.
            byte[] randomPair = this.owner.licenseChecker.nextRandomBytes(1, 10);
            // Masking with 255 reads each signed byte as 0 to 255. A raw byte of -2, for example,
            // becomes 254.
            int decoyCount = randomPair[0] & 255;
            int keyPos = randomPair[1] & 255;
            byte[] buf = this.owner.licenseChecker.createRandomBytes(decoyCount);
            buf[keyPos] = keyBytes[0];
            StringBuffer sb = new StringBuffer();

            // the real key byte sits at keyPos among printable decoy characters
            for(int pos = 0; pos < buf.length; ++pos) {
               if (pos == keyPos) {
                  // The real key byte is kept as is, so its char can be any value from 0 to 255.
                  sb.append((char)(buf[pos] & 255));
               } else {
                  // Decoy bytes map into 33 to 126, the printable ASCII range without space. For
                  // example, byte 200 gives 200 % 94 + 33 = 12 + 33 = 45.
                  sb.append((char)((buf[pos] & 255) % 94 + 33));
               }
            }

            SecureKeypadView2.getCharBuffer(this.owner)[SecureKeypadView2.getBufferPos(this.owner)] = sb.toString();
         }

         // This write happens whether or not settings are busy. Only element 0 of the encrypted
         // result is stored.
         SecureKeypadView2.getInputBuffer(this.owner)[SecureKeypadView2.getBufferPos(this.owner)] = NFilterUtils.getInstance().encrypt(keyBytes)[0];
         if (SecureKeypadView2.getTooltipView(this.owner) != null) {
            SecureKeypadView2.getTooltipView(this.owner).invalidate();
         }

         if (!this.owner.settings.isBusy()) {
            String result = "";

            // The loop bound includes the current position. With bufferPos 2, entries 0, 1 and 2
            // are joined.
            for(int idx = 0; idx < SecureKeypadView2.getBufferPos(this.owner) + 1; ++idx) {
               if (!SecureKeypadView2.getCharBuffer(this.owner)[idx].equals(null)) {
                  result = (new StringBuilder()).insert(0, result).append(SecureKeypadView2.getCharBuffer(this.owner)[idx]).toString();
               } else {
                  NFilterLOG.i(ViewUtils.xorDecode(const_.S2(3417)), KeyRandomizer.decode(const_.S2(3418)));
               }
            }

            // getBytes uses the platform default charset, so a char above 127 need not map to
            // exactly one byte.
            this.owner.settings.setEncodedValue(result.getBytes());
         }

         SecureKeypadView2.dispatchKeyOf(this.owner, 0L);
         // This is the same unlocked-shift reversion as on the no-more-input path, applied after
         // the key is dispatched.
         if (SecureKeypadView2.getMode(this.owner) == -6247240307665525874L && !SecureKeypadView2.isShiftLocked(this.owner) && this.owner.settings.isShiftNumber()) {
            SecureKeypadView2.switchModeOf(this.owner, 854218771530054135L);
         }
      }

      // Returning false leaves the event unconsumed, so the key view's own touch handling still
      // runs.
      return false;
   }
}
