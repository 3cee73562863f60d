/*
 * On the positive button, closes the base view's dialog and the clicked one if it is still
 * showing, clears the reference, then finishes the base view with result 990.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	public final NFilterBaseView baseView;

	public ConfirmDialogListener(NFilterBaseView nFilterBaseView) {
		this.baseView = nFilterBaseView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE) {
			if(baseView.dialog != null && baseView.dialog.isShowing())  {

				baseView.dialog.dismiss();
				dialog.dismiss();

				baseView.dialog = null;

			}
			// Reached on every positive click, even when no dialog was showing.
			baseView.finishWithResult(990);
		}
	}
}
