/*
 * Click listener whose onClick does nothing for any click.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener
{
	public final SecureKeypadView2 owner;

	public NoOpClickListener2(SecureKeypadView2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
