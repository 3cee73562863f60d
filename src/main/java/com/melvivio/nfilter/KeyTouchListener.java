/*
 * Handles touches on one keypad key. On press it can move a pressed-image highlight to a button
 * index returned by randomExcluding, and show a tooltip either as popups or, on the legacy path,
 * from key image data. On release it clears the highlight, closes what was shown, enters the key
 * if the keypad accepts input, and may switch mode. Every path returns false, so the touch is
 * never consumed here.
 */
package com.melvivio.nfilter;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterUtils;

public class KeyTouchListener implements View.OnTouchListener {
	
	public final SecureKeypad keypad;
	/**
	 * Position of this key in keypad.buttons; it is passed to randomExcluding, popupKey and
	 * getKeyImage.
	 */
	public final int keyIndex;
	
	public KeyTouchListener(SecureKeypad keypad, int keyIndex) {
		this.keypad = keypad;
		this.keyIndex = keyIndex;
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
			if (keypad.settings != null && keypad.settings.isPressImageEnabled()) {
				// A stored value of -1 means no button is highlighted yet, so there is nothing to
				// clear.
				final int p = SecureKeypad.getSelectedIndex(keypad);
				
				if (p != -1)
					keypad.buttons[p].setPressed(false);

				// The index comes from randomExcluding with bound 36 and this key's index, and it
				// is stored for the release branch to clear.
				SecureKeypad.setSelectedIndex(keypad, keypad.randomExcluding(36, keyIndex));
				keypad.buttons[SecureKeypad.getSelectedIndex(keypad)].setPressed(true);
			}
			
			// 툴팁은 가로 모드에서 사용하지 않는다.
			if (release != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && keypad.settings != null && keypad.settings.isToolTipEnabled()) {
				// Non-legacy keypads use popups; with the pressed image on, a second popup opens
				// over the highlighted button, with the last argument set to true.
				if (!SecureKeypad.usesLegacyApi(keypad)) {
					if (keypad.settings.isPressImageEnabled()) {
						SecureKeypad.popupKey(keypad, view, keyIndex, false);
						SecureKeypad.popupKey(keypad, keypad.buttons[SecureKeypad.getSelectedIndex(keypad)], SecureKeypad.getSelectedIndex(keypad), true);
					} else {
						SecureKeypad.popupKey(keypad, view, keyIndex, false);
					}
				} else {
					// The legacy path redraws the keypad container and then opens a tooltip from
					// key image data. With the pressed image on, the highlighted button's area and
					// image are passed along with the touched key's image.
					SecureKeypad.getKeypadContainer(keypad).invalidate();
					final BitmapFactory.Options option = new BitmapFactory.Options();
					
					option.inSampleSize = 2;
					option.inPurgeable = true;
					option.inDither = true;
					
					if (keypad.settings.isPressImageEnabled()) {
						final int[] pressedArea = SecureKeypad.getToolTipRect(keypad, view, keypad.buttons[SecureKeypad.getSelectedIndex(keypad)]);
						final int[] toolParams = SecureKeypad.getKeyImage(keypad, view, keyIndex);
						final int[] pressedParams = SecureKeypad.getKeyImage(keypad, keypad.buttons[SecureKeypad.getSelectedIndex(keypad)], SecureKeypad.getSelectedIndex(keypad));
						
						SecureKeypad.openToolTipWithFake(keypad, toolParams, pressedParams, pressedArea);
					} else {
						final int[] containerParams = SecureKeypad.getViewRect(keypad, view);
						final int[] toolParams = SecureKeypad.getKeyImage(keypad, view, keyIndex);
						
						SecureKeypad.openToolTip(keypad, toolParams, containerParams);
					}
				}
			}
			
		// UP을 눌렀다면
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (keypad.settings != null && keypad.settings.isPressImageEnabled()) {
				// Uses the index stored on ACTION_DOWN under the same setting.
				keypad.buttons[SecureKeypad.getSelectedIndex(keypad)].setPressed(false);
			}
			
			// These are the same conditions as on press, so only a tooltip that the press branch
			// could have opened is closed here.
			if (release != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && keypad.settings != null && keypad.settings.isToolTipEnabled()) {
				if (SecureKeypad.usesLegacyApi(keypad))
					SecureKeypad.removeToolTip(keypad);
				else {
					// 키 입력 결과 확인. 
					SecureKeypad.closePopups(keypad);
				}
			}
			
			// A refused key never reaches inputKey.
			if (!SecureKeypad.canAcceptInput(keypad)) {
				// 입력 가능하지 않을 경우에도 오토서브밋 체크해서 처리 !
				if (SecureKeypad.getCurrentMode(keypad) == -6247240307665525874L && !SecureKeypad.isShiftLocked(keypad) && keypad.settings != null && keypad.settings.isShiftNumber()) {
					// 오토서브밋 설정이 되있을 경우 상태를 바꾼다.
					SecureKeypad.selectMode(keypad, 854218771530054135L);
				}
				
				return false;
			}
			
			// The mode check below runs after inputKey, so it reads the mode as inputKey leaves
			// it.
			SecureKeypad.inputKey(keypad, view);
			
			if (SecureKeypad.getCurrentMode(keypad) == -6247240307665525874L && !SecureKeypad.isShiftLocked(keypad) && keypad.settings != null && keypad.settings.isShiftNumber()) {
				// 오토서브밋 설정이 되있을 경우 상태를 바꾼다.
				SecureKeypad.selectMode(keypad, 854218771530054135L);
			}
		}
		
		// Returning false lets the view's own touch handling continue after this listener.
		return false;
	}
	
}
