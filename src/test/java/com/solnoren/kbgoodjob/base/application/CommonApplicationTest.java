/*
 * Robolectric starts the application declared in the manifest; the test checks its static name,
 * its nFilterKey against const_.S1(344) and that its running check starts out false.
 */
package com.solnoren.kbgoodjob.base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvinix.const_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {
    @Test
    public void theManifestsAppStartsAndTheLoaderRunsItsDeferredInitialisers() {
        // The cast holds only while the manifest names CommonApplication as the application.
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        assertEquals("CommonApplication", CommonApplication.simpleName);
        assertEquals(const_.S1(344), app.nFilterKey);
        assertFalse(app.getappRunningCheck());
    }
}
