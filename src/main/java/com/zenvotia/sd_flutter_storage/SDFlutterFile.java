/*
 * Maps each key to one file under files/sd_flutter_file, named by the URL-encoded key. writeFile
 * creates the directory on first use and replaces the whole file; readFile loads it all into
 * memory; removeFile counts a missing file as removed. An empty or null key fails every operation:
 * null from readFile, false from writeFile and removeFile. Streams are closed in finally blocks,
 * and errors while closing are swallowed.
 */
package com.zenvotia.sd_flutter_storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 文件存储（data 模块 type 2）：每个 key 一个文件，放在 files/sd_flutter_file 下；
 * 写入 Flutter 传来的字节，读取时按 UTF-8 返回文本。
 */
public class SDFlutterFile {

    private static final String DIR = "sd_flutter_file";

    private final File mDir;

    public SDFlutterFile(Context context) {
        // The directory is only resolved here, not created; writeFile makes it when needed.
        mDir = new File(context.getFilesDir(), DIR);
    }

    /**
     * 读取 key 对应的文件内容，文件不存在或读取失败返回 null
     */
    public String readFile(String key) {
        File file = getFile(key);
        // isFile also rejects a directory that happens to carry the encoded name.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding after all bytes are collected keeps a multi-byte character split across two
            // 4096-byte reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 写入（覆盖）key 对应的文件，成功返回 true
     */
    public boolean writeFile(String key, byte[] data) {
        File file = getFile(key);
        if (file == null || data == null) {
            return false;
        }
        // If the directory neither exists nor can be made, it returns false before any stream is
        // opened.
        if (!mDir.exists() && !mDir.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a shorter write leaves no old bytes
            // behind.
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * 删除 key 对应的文件；文件本不存在也算删除成功
     */
    public boolean removeFile(String key) {
        File file = getFile(key);
        if (file == null) {
            return false;
        }
        // A missing file returns true without calling delete; otherwise the result is whatever
        // delete reports.
        return !file.exists() || file.delete();
    }

    private File getFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // key 可能带 "/" 等字符，编码后作文件名
            return new File(mDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
