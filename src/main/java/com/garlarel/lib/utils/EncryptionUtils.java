/*
 * Hashes text into MD5 hex, which CacheManager uses to name its cache files.
 */
package com.garlarel.lib.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 加密工具类
 */
public class EncryptionUtils {

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask b & 0xff maps the signed byte into 0..255, so -1 prints as ff, and %02x
                // pads so that 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
