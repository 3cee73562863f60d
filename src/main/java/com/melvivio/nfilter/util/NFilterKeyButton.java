/*
 * Compound view that stacks a full-size Button with a full-size ImageView. The image is added
 * last, so it draws over the button. Every constructor runs the same setup, so inflated and coded
 * instances look alike.
 */
package com.melvivio.nfilter.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class NFilterKeyButton extends RelativeLayout {

	private Context context = null;

	/**
	 * Initialize
	 */
	public NFilterKeyButton(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public NFilterKeyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	public NFilterKeyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.initViews();
	}

	private void initViews(){
		// One params object is shared by both children, and both fill the layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		Button button = new Button(this.context);
		button.setLayoutParams(params);

		ImageView imageView = new ImageView(this.context);
		imageView.setLayoutParams(params);

		this.addView(button);
		this.addView(imageView);
	}
}
