package com.garlarel.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garlarel.lib.BaseManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * {width, height} of a drawable resource as it would be drawn.
     */
    public static int[] readDrawableWH(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        return new int[]{drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()};
    }

    /**
     * {width, height} of a bitmap resource, read without decoding the pixels.
     */
    public static int[] readBitMapWH(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Writes the bitmap as JPEG to filePath/fileName; with notifyGallery the media scanner is told
     * about the new file.
     */
    public static void saveMyBitmap(String filePath, String fileName, Bitmap bitmap, int quality, boolean notifyGallery) {
        if (bitmap == null) {
            return;
        }
        try {
            FileUtils.makeRootDirectory(filePath);
            File file = new File(filePath, fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            if (notifyGallery) {
                BaseManager.getInstance().getContext().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
