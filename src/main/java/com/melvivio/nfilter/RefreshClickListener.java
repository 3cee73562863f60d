/*
 * Click listener that fetches a shuffled digit order from its KdPanel and hands it back to that
 * panel.
 */
package com.melvivio.nfilter;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener
{
	public final KdPanel owner;

	public RefreshClickListener(KdPanel owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		KdPanel.forwardKeyOrder(owner, KdPanel.getShuffledDigits(owner));
	}
}
