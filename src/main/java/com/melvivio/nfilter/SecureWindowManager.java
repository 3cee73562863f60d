/*
 * A WindowManager that wraps another one and passes every call through to it, except that addView
 * and updateViewLayout first set FLAG_SECURE on window layout params. With that flag the system
 * treats the window's content as secure, keeping it out of screenshots and off non-secure
 * displays. The params object is changed in place and then handed on, so the caller's own params
 * carry the flag afterwards.
 */
package com.melvivio.nfilter;

import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

public class SecureWindowManager implements WindowManager {
    private final WindowManager delegate;

    public SecureWindowManager(WindowManager delegate) {
        this.delegate = delegate;
    }

    public void addView(View view, ViewGroup.LayoutParams params) {
        this.delegate.addView(view, applySecureFlag(params));
    }

    // Adds FLAG_SECURE to window layout params before they reach the real window manager
    private ViewGroup.LayoutParams applySecureFlag(ViewGroup.LayoutParams params) {
        // Only WindowManager.LayoutParams carry window flags; any other params type is passed on
        // untouched.
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) params;
            NFilterLOG.i(NFilterSettings.decodeString(const_.S1(2502)), ActivityHelper.decodeString(const_.S1(2503)));
            NFilterLOG.i(NFilterSettings.decodeString(const_.S1(2502)), ActivityHelper.decodeString(const_.S1(2504)) + wmParams.flags);
            // The OR keeps every flag already set and adds FLAG_SECURE; applying it again has no
            // further effect.
            wmParams.flags |= LayoutParams.FLAG_SECURE;
            NFilterLOG.i(NFilterSettings.decodeString(const_.S1(2502)), ActivityHelper.decodeString(const_.S1(2505)) + wmParams.flags);
        }
        return params;
    }

    @Override
    public Display getDefaultDisplay() {
        return this.delegate.getDefaultDisplay();
    }

    public void removeView(View view) {
        this.delegate.removeView(view);
    }

    public void removeViewImmediate(View view) {
        this.delegate.removeViewImmediate(view);
    }

    /**
     * Updates go through the same step, so a later layout update that omits the flag gets it added
     * back.
     */
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        this.delegate.updateViewLayout(view, applySecureFlag(params));
    }

    @Override
    public Region getCurrentImeTouchRegion() {
        return this.delegate.getCurrentImeTouchRegion();
    }

    @Override
    public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
        this.delegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }
}
