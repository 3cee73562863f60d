package com.melvivio.nfilter;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterUtils;

public class KeyTouchListener implements View.OnTouchListener {
	
	public final SecureKeypad keypad;
	public final int keyIndex;
	
	public KeyTouchListener(SecureKeypad paramKeypad, int paramInt) {
		keypad = paramKeypad;
		keyIndex = paramInt;
	}
	
	/**
	 * 일반 TouchEvent 이외에 툴팁(ToolTip)을 보여주는 작업을 수행한다.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		final int orientation = keypad.context.getResources().getConfiguration().orientation;
		final int release = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		
		// DOWN을 눌렀다면
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (keypad.config != null && keypad.config.isEnabled()) {
				final int p = SecureKeypad.getPressedIndex(keypad);
				
				if (p != -1)
					keypad.keyButtons[p].setPressed(false);

				SecureKeypad.setPressedIndex(keypad, keypad.findKeyIndex(36, keyIndex));
				keypad.keyButtons[SecureKeypad.getPressedIndex(keypad)].setPressed(true);
			}
			
			// 툴팁은 가로 모드에서 사용하지 않는다.
			if (release != 3 && orientation != 2 && keypad.config != null && keypad.config.isToolTipEnabled()) {
				if (!SecureKeypad.isBitmapLayout(keypad)) {
					if (keypad.config.isEnabled()) {
						SecureKeypad.showPopup(keypad, view, keyIndex, false);
						SecureKeypad.showPopup(keypad, keypad.keyButtons[SecureKeypad.getPressedIndex(keypad)], SecureKeypad.getPressedIndex(keypad), true);
					} else {
						SecureKeypad.showPopup(keypad, view, keyIndex, false);
					}
				} else {
					SecureKeypad.getContainer(keypad).invalidate();
					final BitmapFactory.Options option = new BitmapFactory.Options();
					
					option.inSampleSize = 2;
					option.inPurgeable = true;
					option.inDither = true;
					
					if (keypad.config.isEnabled()) {
						final int[] pressedArea = SecureKeypad.computeToolTipRect(keypad, view, keypad.keyButtons[SecureKeypad.getPressedIndex(keypad)]);
						final int[] toolParams = SecureKeypad.getKeyBounds(keypad, view, keyIndex);
						final int[] pressedParams = SecureKeypad.getKeyBounds(keypad, keypad.keyButtons[SecureKeypad.getPressedIndex(keypad)], SecureKeypad.getPressedIndex(keypad));
						
						SecureKeypad.layoutToolTip(keypad, toolParams, pressedParams, pressedArea);
					} else {
						final int[] containerParams = SecureKeypad.getViewBounds(keypad, view);
						final int[] toolParams = SecureKeypad.getKeyBounds(keypad, view, keyIndex);
						
						SecureKeypad.showToolTip(keypad, toolParams, containerParams);
					}
				}
			}
			
		// UP을 눌렀다면
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (keypad.config != null && keypad.config.isEnabled()) {
				keypad.keyButtons[SecureKeypad.getPressedIndex(keypad)].setPressed(false);
			}
			
			if (release != 3 && orientation != 2 && keypad.config != null && keypad.config.isToolTipEnabled()) {
				if (SecureKeypad.isBitmapLayout(keypad))
					SecureKeypad.releaseBitmapLayout(keypad);
				else {
					// 키 입력 결과 확인. 
					SecureKeypad.confirmInput(keypad);
				}
			}
			
			if (!SecureKeypad.isInputEnabled(keypad)) {
				// 입력 가능하지 않을 경우에도 오토서브밋 체크해서 처리 !
				if (SecureKeypad.getState(keypad) == -6247240307665525874L && !SecureKeypad.isLocked(keypad) && keypad.config != null && keypad.config.isAutoSubmit()) {
					// 오토서브밋 설정이 되있을 경우 상태를 바꾼다.
					SecureKeypad.setState(keypad, 854218771530054135L);
				}
				
				return false;
			}
			
			SecureKeypad.onKeyReleased(keypad, view);
			
			if (SecureKeypad.getState(keypad) == -6247240307665525874L && !SecureKeypad.isLocked(keypad) && keypad.config != null && keypad.config.isAutoSubmit()) {
				// 오토서브밋 설정이 되있을 경우 상태를 바꾼다.
				SecureKeypad.setState(keypad, 854218771530054135L);
			}
		}
		
		return false;
	}
	
}
