/*
 * Stores text responses on disk, one file per key in the netCache folder of the app's cache
 * directory, each named by the key's MD5 hex. A lazily created singleton holds that folder.
 * putCache, getCache and removeAllCache are synchronized on it, so reads and writes through the
 * instance never overlap. removeAllCache deletes the folder itself, and the next putCache creates
 * it again.
 */
package com.garlarel.lib.net.interceptor.cache;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.EncryptionUtils;
import com.garlarel.lib.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 接口数据的磁盘缓存：每个 key 一个文件（文件名为 key 的 MD5），放在缓存目录 netCache 下
 */
public class CacheManager {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile CacheManager mCacheManager;
    private final File mCacheDir;

    private CacheManager() {
        // BaseManager must already hold a context before the first getInstance call.
        mCacheDir = new File(BaseManager.getInstance().getContext().getCacheDir(), "netCache");
    }

    public static CacheManager getInstance() {
        if (mCacheManager == null) {
            synchronized (CacheManager.class) {
                if (mCacheManager == null) {
                    mCacheManager = new CacheManager();
                }
            }
        }
        return mCacheManager;
    }

    public synchronized void putCache(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        try {
            // Created again on each write, because removeAllCache deletes the whole folder.
            FileUtils.makeRootDirectory(mCacheDir.getAbsolutePath());
            // FileOutputStream truncates an existing file, so a second put under the same key
            // replaces the old value.
            OutputStream out = new FileOutputStream(getFile(key));
            try {
                out.write(value.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write is only printed, and the caller gets no error.
            e.printStackTrace();
        }
    }

    /**
     * The cached text, or null when nothing is stored under the key.
     */
    public synchronized String getCache(String key) {
        if (key == null) {
            return null;
        }
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized from the file length when it is opened. The loop stops early
                // at end of stream, so a shorter read still yields the bytes actually read.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new String(bytes, 0, read, UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void removeAllCache() {
        FileUtils.deleteDirectory(mCacheDir.getAbsolutePath());
    }

    private File getFile(String key) {
        return new File(mCacheDir, EncryptionUtils.getMD5(key));
    }
}
