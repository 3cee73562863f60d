/*
 * Dialog button handler that, whichever button is pressed, asks its ActivityHelper to restart the
 * app.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final ActivityHelper helper;

    public DialogDismissListener(ActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.helper.restartApp();
    }
}
