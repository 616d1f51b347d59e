/*
 * Singleton string cache keyed by request key. Writes go to memory and to a file; reads try memory
 * first, then the file, and put disk hits back into memory. Both public methods synchronize on the
 * one instance, so within this process a read never sees a half-written file. When no application
 * instance exists yet or the directory cannot be created, the cache works from memory only.
 */
package com.zenvotia.common.http.interceptor.cache.manager;

import android.text.TextUtils;
import android.util.LruCache;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * CacheInterceptor 的接口缓存：内存 LRU 加磁盘文件(应用缓存目录下 CACHE_DIR，文件名为 key 的 MD5)。
 * 进程重启后仍能从磁盘读到上次的响应。
 */
public class CacheManager {

    private static final String TAG = "CacheManager";
    private static final String CACHE_DIR = "sd_http_cache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * LruCache here counts entries (each has size 1 by default), so at most 50 values stay in
     * memory; older ones remain only on disk.
     */
    private static final int MEMORY_ENTRIES = 50;

    private final LruCache<String, String> memoryCache = new LruCache<>(MEMORY_ENTRIES);

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    /**
     * 保存缓存，value 为 null 时删除
     */
    public synchronized void setCache(String key, String value) {
        // A null or empty key is ignored and nothing is stored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        File file = getCacheFile(key);
        if (value == null) {
            memoryCache.remove(key);
            if (file != null && file.exists() && !file.delete()) {
                LogUtils.error(TAG, "删除缓存失败: " + key);
            }
            return;
        }
        // Memory is updated before the file, so even if the write fails the value stays readable
        // until it is evicted or the process ends.
        memoryCache.put(key, value);
        if (file == null) {
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates the file, so the new value fully replaces the old one.
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF_8));
            out.flush();
        } catch (IOException e) {
            LogUtils.error(TAG, "写入缓存失败: " + key + " " + e.getMessage());
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 读取缓存，没有时返回 null
     */
    public synchronized String getCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // A memory hit returns without touching the disk.
        String value = memoryCache.get(key);
        if (value != null) {
            return value;
        }
        File file = getCacheFile(key);
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            value = new String(bytes.toByteArray(), UTF_8);
            // The value read from disk goes into memory, so later reads skip the file.
            memoryCache.put(key, value);
            return value;
        } catch (IOException e) {
            LogUtils.error(TAG, "读取缓存失败: " + key + " " + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private File getCacheFile(String key) {
        BaseApplication application = BaseApplication.getInstance();
        // Null before the application is attached; callers then keep to memory.
        if (application == null) {
            return null;
        }
        File dir = new File(application.getApplicationContext().getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Hashing turns any key, such as a URL with slashes and a query string, into a valid file
        // name.
        return new File(dir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte into 0..255, and each byte becomes two
                // lowercase hex digits, so -1 becomes ff and the 16 digest bytes give 32
                // characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback name is the decimal hashCode, which can be negative, such as -123.
            return String.valueOf(key.hashCode());
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * creates the instance once, even with several threads.
     */
    private static final class CacheManagerHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }
}
