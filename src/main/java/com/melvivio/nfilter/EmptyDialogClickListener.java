/*
 * Dialog button listener that keeps a reference to its owning NFilterDialog but does nothing when
 * the button is clicked.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final NFilterDialog owner;

    public EmptyDialogClickListener(NFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentionally empty
    }
}
