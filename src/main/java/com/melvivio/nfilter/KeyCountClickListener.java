package com.melvivio.nfilter;

import android.view.View;

import com.cyvinix.const_;

import java.util.HashMap;

public class KeyCountClickListener implements View.OnClickListener {
   public final NFilterChar host;
   public final int layoutId;
   public final int titleId;

   public KeyCountClickListener(NFilterChar host, int layoutId, int titleId) {
      this.host = host;
      this.layoutId = layoutId;
      this.titleId = titleId;
   }

   /**
    * Passes the dialog's layout and title resource ids to it as decimal strings, together with three
    * fixed entries.
    */
   public void onClick(View view) {
      NFilterDialog dialog = new NFilterDialog(this.host, NFilterChar.getPkgName(this.host));
      HashMap params = new HashMap();
      // Prepending to an empty string only turns the int into text. For example, id 3 becomes
      // "3".
      params.put(FlagStorage.decodeString(const_.S2(3283)), (new StringBuilder()).insert(0, "").append(this.layoutId).toString());
      params.put(ViewUtils.xorDecode(const_.S2(3284)), (new StringBuilder()).insert(0, "").append(this.titleId).toString());
      params.put(FlagStorage.decodeString(const_.S2(3285)), ViewUtils.xorDecode(const_.S2(3286)));
      params.put(FlagStorage.decodeString(const_.S2(3287)), ViewUtils.xorDecode(const_.S2(3288)));
      params.put(FlagStorage.decodeString(const_.S2(3289)), ViewUtils.xorDecode(const_.S2(3290)));
      dialog.showCustomDialog(params);
   }
}
