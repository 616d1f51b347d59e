/*
 * Resolves a directory for video files, preferring app-specific external storage.
 */
package com.zenvotia.videoplayer.model.utils;

import android.content.Context;

import java.io.File;

/**
 * 视频文件目录
 */
public class VideoFileUtils {

    /**
     * 应用私有外部存储下 dirType 目录（如 Environment.DIRECTORY_MOVIES）的绝对路径，目录不存在时创建；
     * 外部存储不可用时取内部存储 files/dirType；都拿不到时返回 null
     */
    public static String getFilePath(Context context, String dirType) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(dirType);
        if (dir == null) {
            // A null dirType falls back to the files directory itself.
            dir = new File(context.getFilesDir(), dirType == null ? "" : dirType);
        }
        // An existing directory is returned as it is; if a missing directory cannot be created,
        // the method returns null instead of a path.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
