/*
 * Wraps the activity's WindowManager in SecureWindowManager, adds a panel view through the wrapper
 * and checks that the caller's params come back with FLAG_SECURE set and the view is attached.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The window manager wrapper that keeps the keypad's popup windows out of screenshots. */
@RunWith(RobolectricTestRunner.class)
public class SecureWindowManagerTest {

    @Test
    public void popupWindowsAreAddedAsSecureWindows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager windowManager = new SecureWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        View popup = new View(activity);
        // A panel window needs a parent token, here the token of the activity's decor view.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        params.token = activity.getWindow().getDecorView().getWindowToken();

        windowManager.addView(popup, params);
        // Idling the main looper lets the attach finish before isAttachedToWindow is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the caller's own params object, so the flag must be set on it, not only on what
        // the wrapper passes on.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, params.flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertTrue(popup.isAttachedToWindow());
    }
}
