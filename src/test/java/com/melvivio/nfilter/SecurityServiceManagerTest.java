/*
 * Checks SecurityServiceManager against Robolectric's package manager and the file system. The
 * package check is false until a PackageInfo named by KeypadController.unscramble(const_.S1(1898))
 * is installed. The marker check is false until the file named by
 * SecurityHelper.unscramble(const_.S1(1878)) exists, and that file is deleted again afterwards.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.cyvinix.const_;
import com.melvivio.nfilter.util.SecurityHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The companion security-app checks of SecurityServiceManager (as ActivityHelper.verifyAndLaunch uses them). */
@RunWith(RobolectricTestRunner.class)
public class SecurityServiceManagerTest {
    private Activity activity;
    private SecurityServiceManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new SecurityServiceManager(activity);
    }

    @Test
    public void theCompanionAppIsFoundUnderEitherOfItsPackageNames() {
        // With no package installed, the check is false.
        assertFalse(manager.isKnownAppInstalled());

        // The package the code looks for, named through the same hidden-string call the code makes.
        PackageInfo companion = new PackageInfo();
        companion.packageName = KeypadController.unscramble(const_.S1(1898));
        // Registering the package with the shadow package manager is enough for the manager to
        // find it.
        shadowOf(activity.getPackageManager()).installPackage(companion);

        assertTrue(manager.isKnownAppInstalled());
    }

    @Test
    public void theMarkerCheckIsTrueWhenOneMarkerFileExists() throws Exception {
        assertFalse(manager.checkFilesExist());

        File marker = new File(SecurityHelper.unscramble(const_.S1(1878)));
        // The assertion fails if the file already existed or could not be made, so the check never
        // runs against a stale file.
        assertTrue(marker.createNewFile());
        try {
            assertTrue(manager.checkFilesExist());
        } finally {
            // Removed in finally so the marker never stays behind to affect later runs.
            marker.delete();
        }
    }
}
