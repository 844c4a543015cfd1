/*
 * Glide bitmap transformation that crops the centre of the source to the target's aspect ratio and
 * paints it with rounded corners, squaring off any corner not enabled. The radius is given in dp
 * and converted to pixels once in the constructor using the application's display density. The
 * bitmap pool comes from the application's Glide instance, so BaseViewManager.init must have run
 * first. All four corner flags start false, so every corner is drawn square until setNeedCorner
 * enables some.
 */
package com.evratro.libbaseview.glide.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.evratro.libbaseview.BaseViewManager;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    private BitmapPool mBitmapPool;
    private float radius;

    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;

    public void setNeedCorner(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBotoom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }

    public RoundedCornersTransform(float radius) {
        mBitmapPool = Glide.get(BaseViewManager.getInstance().getContext()).getBitmapPool();
        this.radius = dipToPx(BaseViewManager.getInstance().getContext(), radius);
    }

    /**
     * dp 转 px
     */
    public int dipToPx(Context context, float radius) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (radius * displayMetrics.density + 0.5f);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width;
        int height;
        // Crops to the target ratio. For a 1000x800 source and a 200x100 target, f is 0.5, so the
        // crop is 1000x500. For a 1000x400 source, the height 500 exceeds 400, so the height is
        // capped at 400 and the width becomes 400 * 2 = 800.
        if (outWidth > outHeight) {
            float f = (float) outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) ((float) source.getWidth() * f);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
            }

        } else if (outWidth < outHeight) {
            float f = (float) outWidth / (float) outHeight;
            width = (int) ((float) source.getHeight() * f);
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // For a square target, both sides take the shorter source side.
            height = width = Math.min(source.getWidth(), source.getHeight());
        }

        // The radius is in target pixels, so it is scaled by crop height over target height. For
        // example, 28 px with a 500 px crop and a 100 px target gives 140 px, which keeps the
        // corner size once the crop is shown at target height.
        float realRadius = radius * (height / (outHeight * 1.0f));
        // Takes an ARGB_8888 bitmap of the crop size from the pool; a new bitmap is created if the
        // pool returns null.
        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Half the trimmed width and height. Shifting the shader by these amounts puts the middle
        // of the source on the canvas.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());  // 这里通过分四种情况画矩形叠加显示
        canvas.drawRoundRect(rectF, realRadius, realRadius, paint);
        // Each disabled corner gets a square of side realRadius, painted from the same shader over
        // the rounded arc, which restores a sharp corner.
        if (!isLeftTop) {
            canvas.drawRect(0, 0, realRadius, realRadius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - realRadius, 0, canvas.getWidth(), realRadius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - realRadius, realRadius, canvas.getHeight(), paint);
        }
        if (!isRightBotoom) {
            canvas.drawRect(canvas.getWidth() - realRadius, canvas.getHeight() - realRadius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wraps the bitmap together with the pool so that Glide can return it to the pool when it
        // is released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
