/*
 * Reads the dialog's checkbox state when the positive button is pressed and writes it through a
 * FlagStorage built on the dialog's context.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

/**
 * The option dialog's positive button: keeps the toggle's state in the flag file.
 */
public class ConfirmListener implements DialogInterface.OnClickListener {
    public final NFilterDialog dialog;

    public ConfirmListener(NFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A new FlagStorage is made on every click; nothing is kept between clicks.
        new FlagStorage(NFilterDialog.getContext(dialog)).saveFlag(NFilterDialog.isChecked(dialog));
    }
}
