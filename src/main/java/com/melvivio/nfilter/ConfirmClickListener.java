/*
 * Handles the confirm button of the NFilterNum number keypad screen. It copies the entered and
 * encrypted data into the host intent as extras, returns that intent with RESULT_OK, logs what was
 * stored and closes the screen. No result is set and the screen stays open while plainLength is 0.
 * Before any of that, when isClearOnExit holds, an ActivityHelper runs verifyAndLaunch(false).
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

public class ConfirmClickListener implements View.OnClickListener {
   public final NFilterNum owner;

   public ConfirmClickListener(NFilterNum num) {
      this.owner = num;
   }

   public void onClick(View view) {
      // The verify step runs on every click, even one that ends with nothing typed and the screen
      // still open.
      if (NFilterNum.isClearOnExit(this.owner)) {
         ActivityHelper helper = new ActivityHelper(this.owner);
         helper.verifyAndLaunch(false);
      }

      if (this.owner.plainLength != 0) {
         NFilterNum.getHostIntent(this.owner).putExtra(SecurityHelper.unscramble(const_.S2(3265)), this.owner.plainData);
         // The decrypted text copy is added only when plain normal data is set on the owner. The
         // decrypted bytes become a String in the platform default charset.
         if (NFilterNum.getPlainNormalData(this.owner) != null) {
            NFilterNum.getHostIntent(this.owner).putExtra(FlagStorage.decodeString(const_.S2(3266)), new String(NFilterUtils.getInstance().decrypt(this.owner.plainData)));
         }

         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3267)), (new StringBuilder()).insert(0, FlagStorage.decodeString(const_.S2(3268))).append(NFilterNum.isMasked(this.owner)).toString());
         if (!NFilterNum.isMasked(this.owner)) {
            NFilterNum.getHostIntent(this.owner).putExtra(SecurityHelper.unscramble(const_.S2(3265)), this.owner.plainData);
         }

         // Once plainLength is non-zero, the encrypted data, the AES data, the length, the dummy
         // data and the pin code are always added. Only the field name is conditional.
         NFilterNum.getHostIntent(this.owner).putExtra(FlagStorage.decodeString(const_.S2(3269)), this.owner.encData);
         NFilterNum.getHostIntent(this.owner).putExtra(SecurityHelper.unscramble(const_.S2(3270)), NFilterNum.getAesEncData(this.owner));
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3271)), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3272))).append(this.owner.encData).toString());
         NFilterNum.getHostIntent(this.owner).putExtra(FlagStorage.decodeString(const_.S2(3273)), this.owner.plainLength);
         NFilterNum.getHostIntent(this.owner).putExtra(SecurityHelper.unscramble(const_.S2(3274)), this.owner.dummyData);
         // The field name extra is skipped when the owner has none, so a reader of the intent must
         // allow for its absence.
         if (NFilterNum.getFieldName(this.owner) != null) {
            NFilterNum.getHostIntent(this.owner).putExtra(FlagStorage.decodeString(const_.S2(3275)), new String(NFilterNum.getFieldName(this.owner)));
         }

         NFilterNum.getHostIntent(this.owner).putExtra(SecurityHelper.unscramble(const_.S2(3276)), NFilterNum.getPinCode(this.owner));
         // Every extra is set on the host intent before the result is handed over.
         this.owner.setResult(Activity.RESULT_OK, NFilterNum.getHostIntent(this.owner));
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3277)), SecurityHelper.unscramble(const_.S2(3278)));
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3277)), SecurityHelper.unscramble(const_.S2(3278)));
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3277)), SecurityHelper.unscramble(const_.S2(3278)));
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3271)), SecurityHelper.unscramble(const_.S2(3279)));
         // These logs read the extras back from the intent itself. getIntExtra yields 0 if the
         // length key were absent.
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3271)), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3280))).append(NFilterNum.getHostIntent(this.owner).getStringExtra(FlagStorage.decodeString(const_.S2(3269)))).toString());
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3267)), (new StringBuilder()).insert(0, FlagStorage.decodeString(const_.S2(3281))).append(NFilterNum.getHostIntent(this.owner).getStringExtra(SecurityHelper.unscramble(const_.S2(3265)))).toString());
         NFilterLOG.i(FlagStorage.decodeString(const_.S2(3271)), (new StringBuilder()).insert(0, SecurityHelper.unscramble(const_.S2(3282))).append(NFilterNum.getHostIntent(this.owner).getIntExtra(FlagStorage.decodeString(const_.S2(3273)), 0)).toString());
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3278)), FlagStorage.decodeString(const_.S2(3277)));
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3278)), FlagStorage.decodeString(const_.S2(3277)));
         NFilterLOG.i(SecurityHelper.unscramble(const_.S2(3278)), FlagStorage.decodeString(const_.S2(3277)));
         // Pending messages 100 and 200 are dropped before finish, so no queued masking message is
         // handled for this screen after it closes.
         this.owner.handler.removeMessages(100);
         this.owner.handler.removeMessages(200);
         this.owner.finish();
      }

   }
}
