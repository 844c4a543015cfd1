/*
 * Keeps two kinds of data on disk. Debug lines are appended to a per-day text file under the log
 * folder of the cache directory, and a device id is kept in the app's private files folder. Both
 * methods are synchronized on the class, so concurrent log writes do not interleave and a
 * first-run id is created only once. Errors are printed and swallowed: logging then drops the
 * line, and readDeviceID returns "".
 */
package com.garlarel.lib.utils;

import android.content.Context;

import com.garlarel.lib.BaseManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 日志写入文件（socketLog 目录，开发者页面可发送后删除），以及保存在文件中的设备 ID
 */
public class LogToFile {
    private static final String LOG_DIR = "/eldebex/socketLog/";
    private static final String DEVICE_ID_FILE = "deviceID";

    /**
     * Appends the line to today's log file without printing it to logcat.
     */
    public static synchronized void dNotShow(String tag, String msg) {
        try {
            Context context = BaseManager.getInstance().getContext().getApplicationContext();
            // FileUtils.getCacheDir keeps the leading slash of LOG_DIR instead of adding another
            // one, and it creates the folder when it is missing.
            String dir = FileUtils.getCacheDir(context, LOG_DIR);
            Date now = new Date();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
            // There is one file per calendar day in the device's default time zone, and the true
            // flag opens it for appending so earlier lines stay.
            FileWriter writer = new FileWriter(new File(dir, "log_" + day + ".txt"), true);
            try {
                writer.write(time + " " + tag + ": " + msg + "\n");
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device id kept in the app's files; made (a random UUID) and saved on first use.
     */
    public static synchronized String readDeviceID() {
        File file = new File(BaseManager.getInstance().getContext().getFilesDir(), DEVICE_ID_FILE);
        try {
            // An existing but empty file counts as missing and is overwritten with a new id.
            if (file.exists() && file.length() > 0) {
                FileInputStream in = new FileInputStream(file);
                try {
                    byte[] bytes = new byte[(int) file.length()];
                    int read = in.read(bytes);
                    // Math.max turns a read result of -1 into zero length, and trim drops any
                    // surrounding whitespace or newline in the stored id.
                    return new String(bytes, 0, Math.max(read, 0), Charset.forName("UTF-8")).trim();
                } finally {
                    in.close();
                }
            }
            String id = UUID.randomUUID().toString();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(id.getBytes(Charset.forName("UTF-8")));
            } finally {
                out.close();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
