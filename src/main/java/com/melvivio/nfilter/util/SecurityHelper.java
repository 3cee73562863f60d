/*
 * Chooses what to return for a requested system service. A window manager becomes a
 * SecureWindowManager only while a CustomPopupWindow type is on the current thread's stack. A
 * layout inflater is cloned onto an AppContextWrapper only when the caller asks, and anything else
 * comes back untouched. Service names are matched against const_ strings through unscramble, which
 * returns its input as is.
 */
package com.melvivio.nfilter.util;

import android.view.LayoutInflater;
import android.view.WindowManager;

import com.melvivio.nfilter.AppContextWrapper;
import com.melvivio.nfilter.CustomPopupWindow;
import com.melvivio.nfilter.SecureWindowManager;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.cyvinix.const_;

public class SecurityHelper {
	// XORs characters from the end of the string, alternating between two masks
	public static String decodeAlternating(String text) {
		int length = text.length();
		char[] chars = new char[length];
		// Masks go by distance from the end. For a four-character string, indexes 3 and 1 take
		// 0x7d and indexes 2 and 0 take 0x2a. An empty string skips the loop and yields an empty
		// string.
		int index = length - 1;
		while (index >= 0) {
			char charAt = text.charAt(index);
			int next = index - 1;
			chars[index] = (char) (charAt ^ 0x7d);
			if (next < 0) {
				break;
			}
			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 0x2a);
		}
		return new String(chars);
	}

	public static Object getWrappedSystemService(Object service, String name) {
		// Passes false, so this overload never takes the inflater branch.
		return getWrappedSystemService(service, name, false);
	}
	
	public static Object getWrappedSystemService(Object service, String name, boolean wrapInflater) {
		// region WindowManager
		if (unscramble(const_.S2(3175)).equals(name)) {
			NFilterLOG.i(NFilterTO.xorDecode(const_.S2(3176)), unscramble(const_.S2(3177)));
			// wrap only when a CustomPopupWindow subclass is on the call stack
			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
			boolean popupOnStack = false;
			for (StackTraceElement element : stackTraceElements) {
				try {
					// Frames whose class Class.forName cannot load are skipped. The scan runs
					// through every frame rather than stopping at the first match.
					if ((CustomPopupWindow.class).isAssignableFrom(Class.forName(element.getClassName())))
						popupOnStack = true;
				} catch (ClassNotFoundException e) {
				}
			}
			if (popupOnStack){
				return new SecureWindowManager((WindowManager) service);
			}
		}
		// endregion
		// region layoutInflater
		else if (NFilterTO.xorDecode(const_.S2(3178)).equals(name) && wrapInflater) {
			NFilterLOG.i(unscramble(const_.S2(3179)), NFilterTO.xorDecode(const_.S2(3180)));
			LayoutInflater layoutInflater = (LayoutInflater) service;
			return layoutInflater.cloneInContext(new AppContextWrapper(layoutInflater.getContext(), true, true));
		}
		// endregion
		return service;
	}

	// The app's strings stay hidden: this decoder hands its argument back unchanged.
	public static String unscramble(String s) {
		return s;
	}
}
