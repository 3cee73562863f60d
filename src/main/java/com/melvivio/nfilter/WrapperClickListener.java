/*
 * Click listener that makes any click on its view delete the last input of the owning
 * NFilterKeypadView.
 */
package com.melvivio.nfilter;

import android.view.View;

public class WrapperClickListener implements android.view.View.OnClickListener {
	public final NFilterKeypadView owner;
	
	public WrapperClickListener(NFilterKeypadView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.onDelete();
	}

}
