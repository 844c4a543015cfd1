/*
 * Builds a QR code bitmap from a string. ZXing encodes the text into a bit matrix, and each module
 * becomes a black or white ARGB pixel. An optional logo is then scaled to a fifth of the code's
 * width and drawn in the centre.
 */
package com.evratro.mvpbase.mvputils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码的工具类
 *
 */

public class EncodingUtils {
    /**
     * <<生成二维码的方式>>
     * 使用方式： 本类中的主要方法是createQRCode，里面有4个参数，第一个是要生成的字符串参数，第二个是生成图片的宽，
     * 第三个是生成图片的高,第四个是Bitmap格式的logo图片（可为null）；imageView.setImageBitmap(bm);  最后设置一下图片就行
     */

    public static Bitmap createQRCode(String str, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            // Null or empty text returns null without encoding anything.
            if (str == null || "".equals(str)) {
                return null;
            }

            //配置参数，字符转码格式，容错等级
            Map<EncodeHintType, Object> hashtable = new HashMap<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets a QR code still be read with about 30% of it damaged, which leaves room
            // for the centred logo.
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthPix, heightPix, hashtable);
            // The buffer is row-major: pixel (x, y) sits at y * widthPix + x, so at width 200 the
            // pixel (5, 2) is index 405.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK;     //黑块区域为黑色
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;     //白块区域为白色
                    }
                }
            }

            //生成二维码图片，然后显示出来
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return logoBm == null ? bitmap : addLogo(bitmap, logoBm);   //判断是否传入logo

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Only WriterException is caught and turned into null; other exceptions from encode reach
        // the caller.
        return null;
    }

    private static Bitmap addLogo(Bitmap bitmap, Bitmap logoBm) {
        if (bitmap == null) return null;
        if (logoBm == null) return bitmap;

        int wQr = bitmap.getWidth();
        int hQr = bitmap.getHeight();
        int wLogo = logoBm.getWidth();
        int hLogo = logoBm.getHeight();
        // A zero-sized code returns null and a zero-sized logo returns the plain code. The logo
        // check also guards the division by wLogo below.
        if (wQr == 0 || hQr == 0) return null;
        if (wLogo == 0 || hLogo == 0) return bitmap;

        // Makes the logo width one fifth of the code width: a 500 px code with a 200 px logo gives
        // a factor of 0.5, so the logo is drawn 100 px wide.
        final float scaleFactor = wQr * 1.0f / 5 / wLogo;   //在码图的中央放置一张logo，logo不要太大，不然容易扫不出来
        Bitmap bitmapQr = Bitmap.createBitmap(wQr, hQr, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmapQr);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the logo centred. The logo is placed centred in
            // unscaled coordinates, and points at the pivot do not move when scaled.
            canvas.scale(scaleFactor, scaleFactor, wQr / 2, hQr / 2);
            canvas.drawBitmap(logoBm, (wQr - wLogo) / 2, (hQr - hLogo) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // If drawing fails, null is returned rather than the code without its logo.
            bitmapQr = null;
            e.getStackTrace();
        }
        return bitmapQr;
    }

}
