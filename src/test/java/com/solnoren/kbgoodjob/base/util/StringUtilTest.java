/*
 * StringUtil.isEmpty counts null as empty.
 */
package com.solnoren.kbgoodjob.base.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {
    @Test
    public void noStringIsEmpty() {
        assertTrue(StringUtil.isEmpty(null));
    }
}
