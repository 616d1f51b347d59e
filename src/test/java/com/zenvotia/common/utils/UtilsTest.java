/*
 * Checks that getBaseUrl splits a URL into scheme-plus-host and the rest. A URL with no path gives
 * an empty string as its second element, not null.
 */
package com.zenvotia.common.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A URL splits into its base and its path. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aUrlSplitsIntoBaseAndPathEvenWithoutAPath() {
        assertArrayEquals(new String[]{"https://api.example", "/app/home"}, Utils.getBaseUrl("https://api.example/app/home"));
        assertArrayEquals(new String[]{"https://api.example", ""}, Utils.getBaseUrl("https://api.example"));
    }
}
