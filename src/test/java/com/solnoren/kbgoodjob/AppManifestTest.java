package com.solnoren.kbgoodjob;

import static org.junit.Assert.assertTrue;

import com.solnoren.kbgoodjob.base.application.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {
    @Test
    public void robolectricStartsTheApplicationTheManifestNames() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApplication);
    }
}
