/*
 * Checks that the SpUtils returned by initSp keeps writing to the file it was given, after another
 * thread calls initSp with a different file on the shared singleton. join makes the other thread's
 * choice happen before the write.
 */
package com.zenvotia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preferences a caller chose with initSp stay its own while another thread chooses another file. */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void anotherThreadsChoiceOfFileDoesNotRedirectAWrite() throws Exception {
        SpUtils userInfo = SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO);
        Thread other = new Thread(() -> SpUtils.getInstance().initSp(SpUtils.FILE_CONFIG));
        other.start();
        other.join();

        userInfo.putData("nickname", "小明");

        assertEquals("小明", SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO).getStringData("nickname", ""));
        assertEquals("", SpUtils.getInstance().initSp(SpUtils.FILE_CONFIG).getStringData("nickname", ""));
    }
}
