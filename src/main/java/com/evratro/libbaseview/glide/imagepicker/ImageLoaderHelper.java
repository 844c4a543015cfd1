/*
 * Static helpers that load images by URL or GIF resource id through the generated GlideApp, either
 * into image views or into custom targets, with each overload choosing its cache policy, decode
 * type and fallback images. View-based loaders return early when the view is null or its context
 * is an Activity that is finishing, and bind the request to the view's context. A defaultImg or
 * placeholder value of -1 selects a built-in image instead of the caller's resource; any other
 * value is first mapped through ResourcesUtil.getResource. Target-only loaders bind to the
 * application, so BaseViewManager.init must have run.
 */
package com.evratro.libbaseview.glide.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evratro.libbaseview.BaseViewManager;
import com.evratro.libbaseview.R;
import com.evratro.libbaseview.glide.sunfusheng.progress.GlideApp;
import com.evratro.libbaseview.skin.ResourcesUtil;

public class ImageLoaderHelper {
    /**
     * Resolved once, when the class is first loaded, from the application held by BaseViewManager.
     * If the class loads before init, null is passed to ResourcesUtil.
     */
    private static final int icon_defual_news = ResourcesUtil.getResource(BaseViewManager.getInstance().getApplication(), R.mipmap.icon_defual_news);

    /**
     * Skips both the memory and disk caches, so every call fetches imgUrl again. No error image is
     * set.
     */
    public static void loadImageByGlideNotCache(ImageView iv, String imgUrl, int defaultImg, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        // Resolved even when defaultImg is -1, in which case the ternary below discards it. For
        // example, -1 gives ic_default_image, and any other id gives whatever ResourcesUtil maps
        // it to.
        int defaultPlace = ResourcesUtil.getResource(context, defaultImg);
        GlideApp.with(getContext(iv))
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(defaultImg == -1 ? R.drawable.ic_default_image : defaultPlace)
                .listener(listener)
                .into(iv);
    }

    /**
     * Same as the uncached loader, but decodes to a Bitmap, so the listener receives Bitmap
     * results instead of Drawables.
     */
    public static void loadImageByGlideNotCacheAsBitmap(ImageView iv, String imgUrl, int defaultImg, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        int defaultPlace = ResourcesUtil.getResource(context, defaultImg);
        GlideApp.with(getContext(iv))
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(defaultImg == -1 ? R.drawable.ic_default_image : defaultPlace)
                .listener(listener)
                .into(iv);
    }


    /**
     * Uses Glide's default cache settings and sets only a placeholder, with no listener or error
     * image.
     */
    public static void loadImageByGlide(ImageView iv, String imgUrl, int defaultImg, boolean fitCenter) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        int defaultPlace = ResourcesUtil.getResource(context, defaultImg);
        GlideApp.with(getContext(iv))
                .load(imgUrl)
                .placeholder(defaultImg == -1 ? R.drawable.ic_default_image : defaultPlace)
                .into(iv);
    }

    /**
     * Falls back to the application when the view or its context is null.
     */
    public static Context getContext(View view) {
        if (null != view && null != view.getContext()) {
            return view.getContext();
        } else {
            return BaseViewManager.getInstance().getApplication();
        }
    }

    /**
     * Caches the transformed resource on disk and uses one image for both placeholder and error:
     * the caller's resolved resource, or ic_default_image when defaultImg is -1. The two ternaries
     * are written in opposite form but pick the same value.
     */
    public static void loadImageByGlide(ImageView iv, String imgUrl, int defaultImg, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        int defaultPlace = ResourcesUtil.getResource(context, defaultImg);
        GlideApp.with(getContext(iv))
                .asDrawable()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(defaultImg != -1 ? defaultPlace : R.drawable.ic_default_image)
                .error(defaultImg == -1 ? R.drawable.ic_default_image : defaultPlace)
                .listener(listener)
                .into(iv);
    }

    /**
     * Falls back to icon_defual_news instead of ic_default_image. options is applied last, so any
     * cache strategy, placeholder or error that options also sets replaces the values set before
     * it.
     */
    public static void loadImageByGlide(ImageView iv, String imgUrl,
                                        int placeholder, RequestOptions options, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        int defaultPlace = ResourcesUtil.getResource(context, placeholder);
        GlideApp.with(getContext(iv))
                .load(imgUrl)

                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholder != -1 ? defaultPlace : icon_defual_news)
                .error(placeholder == -1 ? icon_defual_news : defaultPlace)
                .listener(listener)
                .apply(options)
                .into(iv);
    }

    /**
     * The error image is always ic_default_image whatever defaultImg is; only the placeholder
     * follows the caller's choice.
     */
    public static void loadImageByGlideAsBitmap(ImageView iv, String imgUrl, int defaultImg, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        int defaultPlace = ResourcesUtil.getResource(context, defaultImg);
        GlideApp.with(getContext(iv))
                .asBitmap()
                .load(imgUrl)
                .placeholder(defaultImg == -1 ? R.drawable.ic_default_image : defaultPlace)
                .error(R.drawable.ic_default_image)  //仅当加载链接返回错误时才会使用
                .listener(listener)
                .into(iv);
    }

    public static void loadImageByGlideAsBitmap(ImageView iv, String imgUrl,
                                                int placeholder, RequestOptions options, RequestListener listener) {
        if (iv == null) return;
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }
        //placeholder 设置占位图
        int defaultPlace = ResourcesUtil.getResource(context, placeholder);
        // options is applied after placeholder and error, so its own settings for those take
        // precedence.
        GlideApp.with(getContext(iv))
                .asBitmap()
                .load(imgUrl)
                .placeholder(placeholder == -1 ? R.drawable.ic_default_image : defaultPlace)
                .error(R.drawable.ic_default_image)  //仅当加载链接返回错误时才会使用
                .listener(listener)
                .apply(options)
                .into(iv);
    }

    /**
     * Delivers the Bitmap to the caller's target with no placeholder or error image. The request
     * is bound to the application, so it follows the application lifecycle rather than any
     * Activity's.
     */
    public static void loadImageSimpleTargetOnly(String imgUrl, SimpleTarget simpleTarget) {
        GlideApp.with(BaseViewManager.getInstance().getApplication())
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(simpleTarget);
    }

    /**
     * Uses one resolved image for placeholder, fallback (shown when imgUrl is null) and error. For
     * example, a placeholder of -1 sets all three to ic_default_image.
     */
    public static void loadImageSimpleTarget(String imgUrl, int placeholder, SimpleTarget simpleTarget) {
        //placeholder 设置占位图

        int defaultPlace = ResourcesUtil.getResource(BaseViewManager.getInstance().getApplication(), placeholder);
        GlideApp.with(BaseViewManager.getInstance().getApplication())
                .asBitmap()
                .load(imgUrl)
                .placeholder(placeholder == -1 ? R.drawable.ic_default_image : defaultPlace)
                .fallback(placeholder == -1 ? R.drawable.ic_default_image : defaultPlace)
                .error(placeholder == -1 ? R.drawable.ic_default_image : defaultPlace)  //仅当加载链接返回错误时才会使用
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(simpleTarget);
    }

    public static void loadGifFromSrc(ImageView view, int srcId, int defaultresId) {

        // view must not be null, because its context is read before any check. The default image
        // is resolved through the application rather than the view's context.
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) return;
        }

        int defaultPlace = ResourcesUtil.getResource(BaseViewManager.getInstance().getApplication(), defaultresId);
        GlideApp.with(getContext(view))
                .asGif()
                .load(srcId)
                .placeholder(defaultresId == -1 ? R.drawable.ic_default_image : defaultPlace)
                .fallback(defaultresId == -1 ? R.drawable.ic_default_image : defaultPlace)
                .error(defaultresId == -1 ? R.drawable.ic_default_image : defaultPlace)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view);
    }
}
