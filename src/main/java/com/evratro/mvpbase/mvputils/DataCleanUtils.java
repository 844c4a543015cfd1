/*
 * Measures and empties the app's internal cache directory, and the external one while shared
 * storage is mounted. Sizes are summed recursively over all files and formatted with two decimals
 * in KB, MB or GB. Clearing deletes each directory tree depth-first on a new thread, then calls
 * the listener.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;
import android.os.Environment;

import com.evratro.mvpbase.dialog.CleanManagerDialog;

import java.io.File;
import java.math.BigDecimal;

/**
 * describe：应用缓存大小统计与清除（内部缓存和外部缓存目录）
 */
public class DataCleanUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may still return null, which getFolderSize counts as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes on a background thread, then tells the listener, off the main thread.
     */
    public static void clearAllCache(final Context context, final CleanManagerDialog.CollectListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // deleteDir removes the cache directory itself too, not just its contents.
                deleteDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    deleteDir(context.getExternalCacheDir());
                }
                if (listener != null) {
                    // Called whether or not every delete succeeded, because deleteDir's results
                    // are not checked.
                    listener.clearAllCacheSucees();
                }
            }
        }).start();
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Children go first because File.delete fails on a directory that is not empty.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error, in which case only the delete below is
            // attempted.
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // Null means the path is not a listable directory, so its own length is counted. A plain
        // file passed at the top level therefore returns its size.
        if (fileList == null) {
            return file.length();
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    // 例如 1536 -> "1.50KB"
    public static String getFormatSize(double size) {
        // Anything under 1024 bytes reports "0K", for example 512 bytes.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString keeps the short decimal form before rounding, so 1.005 rounds
            // half-up to 1.01 rather than following its binary expansion.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Example: 3145728 bytes gives 3072 KB, then 3.0 MB, printed as "3.00MB".
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // GB is the largest unit, so 2048 GB prints as "2048.00GB".
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
