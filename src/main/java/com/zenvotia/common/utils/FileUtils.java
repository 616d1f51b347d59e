/*
 * Deletes a file or directory tree on a new thread, depth-first, logging when any part could not
 * be removed.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 在后台线程删除文件或目录(含其中所有内容)，立即返回
     */
    public static void asyncDelete(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (!delete(new File(path))) {
                    LogUtils.error(TAG, "删除失败: " + path);
                }
            }
        }, "FileUtils-delete");
        thread.start();
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            // A path that is already gone counts as success.
            return true;
        }
        boolean result = true;
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the children are then skipped and only the
            // directory's own delete decides the result.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // &= keeps deleting the remaining children after a failure; a directory must
                    // be emptied before its own delete can succeed.
                    result &= delete(child);
                }
            }
        }
        return file.delete() && result;
    }
}
