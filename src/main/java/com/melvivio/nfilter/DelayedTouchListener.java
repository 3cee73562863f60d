package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class DelayedTouchListener implements View.OnTouchListener {

	public final SecureFieldLayout fieldLayout;
	
	public DelayedTouchListener(SecureFieldLayout fieldLayout) { this.fieldLayout = fieldLayout; }
	
	/**
	 * 터치 시 핸들러 큐의 맨 앞에 작업을 넣고, 터치 이벤트는 소비하지 않는다.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		SecureFieldLayout.getHandler(fieldLayout).postAtFrontOfQueue(new HideKeyboardRunnable4(this, view));
		
		return false;
	}
	
}
