package com.garlarel.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Path of a folder under the app's external cache (or internal cache when there is none). The
     * folder is created if missing.
     */
    public static String getCacheDir(Context context, String dirName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        String path = base.getAbsolutePath() + (dirName.startsWith("/") ? dirName : "/" + dirName);
        makeRootDirectory(path);
        return path;
    }

    /**
     * Folder in the public pictures directory where saved images go.
     */
    public static String getDir(String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        makeRootDirectory(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void deleteFile(String filePath) {
        if (filePath == null) {
            return;
        }
        deleteFile(new File(filePath));
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    public static void deleteDirectory(String dirPath) {
        deleteFile(dirPath);
    }

    /**
     * Copies the file into destDir under its own name. Returns the new path, or "" when it fails.
     */
    public static String copyFile(String srcPath, String destDir) {
        try {
            File src = new File(srcPath);
            makeRootDirectory(destDir);
            File dest = new File(destDir, src.getName());
            copy(src, dest);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void copy(File src, File dest) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Extension of an image file, with the dot (".jpg" when the path has none).
     */
    public static String getImageFileExt(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return ".jpg";
        }
        return name.substring(dot);
    }

    /**
     * File name without folder and extension.
     */
    public static String getFileNameNoFormat(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * File names in an assets folder, or null when it cannot be listed.
     */
    public static String[] getFileNameFromAssets(Context context, String dirName) {
        try {
            return context.getAssets().list(dirName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
