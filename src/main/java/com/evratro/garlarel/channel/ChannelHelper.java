package com.evratro.garlarel.channel;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads the distribution channel written into the APK's zip comment.
 */
public class ChannelHelper {

    /**
     * apkPath is the installed APK (Context.getPackageResourcePath()). Returns "" when the APK has
     * no comment or cannot be read.
     */
    public static String getChannel(String apkPath) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            String comment = zipFile.getComment();
            return comment == null ? "" : comment.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
