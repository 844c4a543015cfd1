/*
 * Builds resized image URLs by appending an x-oss-process query parameter, and saves a remote
 * image into MediaStore images on a background thread. It also decodes Base64 text to a Bitmap.
 * The URL helpers return null or empty input unchanged, and the decoder returns null instead of
 * throwing.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

import com.bumptech.glide.Glide;

/**
 * describe：图片地址处理（OSS 图片缩放参数）、图片保存和 Base64 转图片
 */
public class ImageUtil {

    /**
     * 按宽度缩放的 OSS 图片地址，例如 getImageW("https://a/b.jpg", 260)
     * -> "https://a/b.jpg?x-oss-process=image/resize,w_260"
     */
    public static String getImageW(String url, int w) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + w;
    }

    /**
     * 按宽高裁剪缩放的 OSS 图片地址
     */
    public static String getImageH_W(String url, int h, int w) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,h_" + h + ",w_" + w;
    }

    /**
     * 下载图片并保存到系统相册（在子线程中进行）
     */
    public static void savePicture(final Context context, final String url) {
        // The application context keeps the worker thread from holding on to the caller's
        // Activity.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on its
                    // own thread rather than the main one.
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                    MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                            String.valueOf(System.currentTimeMillis()), "");
                } catch (Exception e) {
                    // Failures are only logged; the caller gets no signal whether the save
                    // happened.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Base64 字符串转图片，可带 "data:image/png;base64," 前缀；无法解析时返回 null
     */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            int comma = string.indexOf(',');
            // For a data: URL only the text after the first comma is decoded; plain Base64 passes
            // through whole.
            if (string.startsWith("data:") && comma >= 0) {
                string = string.substring(comma + 1);
            }
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            // Invalid Base64 throws and is caught below; bytes that are not an image make
            // decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
