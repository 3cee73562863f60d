/*
 * Dialog button handler that keeps a reference to its NFilterDialog but does nothing when a button
 * is clicked.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public final NFilterDialog dialog;

    public DismissListener(NFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
