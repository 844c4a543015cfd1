/*
 * Supplies PictureSelector with Glide-based image loading through one shared instance from
 * createGlideEngine. Each load method builds its own Glide request: grid and folder thumbnails are
 * resized and center-cropped, and GIFs load as GIF. Preview loads decode to a Bitmap and go
 * through PreviewTarget, which picks the ImageView or the subsampling long-image view and reports
 * loading start and end to an optional callback.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * describe：PictureSelector 的 Glide 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The null check is repeated inside the class lock, so threads that pass the first check
     * together still construct only one instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览图：长图交给 longImageView，普通图显示在 imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because PreviewTarget reads the decoded pixel width and height to
        // choose between the two views.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, callback));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, null));
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // sizeMultiplier 0.5 applies to the 180x180 override, so folder covers are requested at
        // about 90x90 pixels and then center-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * A Glide target for preview loads. It mirrors Glide's start, failure and success events onto
     * the optional callback. On success it shows the bitmap in either the long-image view or the
     * ImageView.
     */
    private static class PreviewTarget extends ImageViewTarget<Bitmap> {
        private final SubsamplingScaleImageView longImageView;
        private final OnImageCompleteCallback callback;

        PreviewTarget(ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            super(imageView);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(Bitmap resource) {
            // Loading is hidden before the null check, so the callback's spinner is cleared even
            // when no bitmap arrives.
            if (callback != null) {
                callback.onHideLoading();
            }
            if (resource == null) {
                return;
            }
            // A long image is only possible when a long view was passed; otherwise every bitmap
            // goes to the ImageView, whatever its shape.
            boolean isLongImg = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            if (isLongImg) {
                longImageView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // cachedBitmap hands over the Bitmap Glide already decoded, so the long view shows
                // it without reading the source again.
                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                if (longImageView != null) {
                    // Hiding the long view keeps only the ImageView visible when the same pair
                    // shows a normal image after a long one.
                    longImageView.setVisibility(View.GONE);
                }
                view.setVisibility(View.VISIBLE);
                view.setImageBitmap(resource);
            }
        }
    }
}
