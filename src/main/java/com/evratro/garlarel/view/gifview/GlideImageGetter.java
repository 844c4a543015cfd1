/*
 * Loads images for HTML text. URLs containing ".gif" go through Glide as animated GifDrawables,
 * and all others take the inherited placeholder-then-async path. Each getter stores itself on the
 * TextView under a view tag so get can find it again, and it records every requested URL in order
 * in mImgList for the click handling. For a GIF, a UrlDrawableGlide showing the placeholder is
 * returned at once. Its ImageGetterViewTarget later receives the decoded GIF, computes bounds,
 * swaps it in, starts looping and re-sets the view's text. Frame invalidations reach the TextView
 * through this class's Drawable.Callback.
 */
package com.evratro.garlarel.view.gifview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlarel.lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 动态图片加载.
 */

public class GlideImageGetter extends AutoHtmlHttpImageGetter implements Drawable.Callback {

    private static final String TAG = "Garlarel_GlideImageGetter";

    protected final TextView mTextView;
    protected final Set<ImageGetterViewTarget> mTargets;
    protected final Context mContext;
    /**
     * Starts as the shared immutable empty list, so it must be replaced with a fresh ArrayList
     * before the first add; getImgList hands out this same list object.
     */
    private List<String> mImgList = Collections.emptyList();

    public GlideImageGetter(Context context, TextView textView) {
        super(textView);
        mContext = context;
        mTextView = textView;
        mTargets = new HashSet<>();
        // Tagging the view lets get(View) and the GIF target find this getter from the TextView
        // alone; a later getter on the same view replaces the tag.
        mTextView.setTag(com.evratro.garlarel.R.id.drawable_tag, this);
    }

    public GlideImageGetter(Context context, TextView mTextView, String baseUri, boolean matchParentWidth) {
        super(mTextView, baseUri, matchParentWidth);
        this.mContext = context;
        this.mTextView = mTextView;
        mTargets = new HashSet<>();
        mTextView.setTag(com.evratro.garlarel.R.id.drawable_tag, this);
    }


    public static GlideImageGetter get(View textView) {
        // Returns null when nothing was stored under the tag; a tag of another type makes the cast
        // throw ClassCastException.
        return (GlideImageGetter) textView.getTag(com.evratro.garlarel.R.id.drawable_tag);
    }

    public void clear() {
        GlideImageGetter getter = get(mTextView);
        if (getter == null) {
            return;
        }
        for (ImageGetterViewTarget target : getter.mTargets) {
        }
    }

    @Override
    public Drawable getDrawable(final String url) {
        // Replaces the immutable empty list on first use; afterwards the size never returns to
        // zero, since entries are only added.
        if (mImgList.size() == 0) {
            mImgList = new ArrayList<>();
        }
        // Every call appends, including duplicates and non-GIF URLs, so indexOf on this list gives
        // the position of a source's first request.
        mImgList.add(url);

        // The match is on a substring anywhere in the URL, so "a.gif?x=1" also takes the Glide
        // path.
        if (url.contains(".gif")) {
            LogUtil.i(mContext, "Downloading from: " + url);
            final UrlDrawableGlide urlDrawable = new UrlDrawableGlide();
            final Drawable drawable = getDefaultDrawable();
            if (drawable != null) {
                urlDrawable.setDefaultDrawable(drawable);
                int dWidth = drawable.getIntrinsicWidth();
                int dHeight = drawable.getIntrinsicHeight();
                urlDrawable.setBounds(0, 0, dWidth, dHeight);
            }
            urlDrawable.setUrl(url);
            // Constructing the target adds it to mTargets.
            ImageGetterViewTarget imageGetterViewTarget = new ImageGetterViewTarget(mTextView, urlDrawable);
            // DiskCacheStrategy.RESOURCE writes the decoded resource, not the original download,
            // to the disk cache.
            Glide.with(mContext)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(url).into(imageGetterViewTarget);
            return urlDrawable;
        } else {
            return super.getDrawable(url);
        }

    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any frame change of a GIF redraws the whole TextView.
        mTextView.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    public List<String> getImgList() {
        return mImgList;
    }

    /**
     * Glide target that fills one UrlDrawableGlide when its GIF is decoded; getRequest and
     * setRequest keep the Request in this object, so each of several targets on the same TextView
     * holds its own.
     */
    public class ImageGetterViewTarget extends ViewTarget<TextView, GifDrawable> {

        private final UrlDrawableGlide mDrawable;
        private boolean mLocalGif = false;
        private Request request;

        public ImageGetterViewTarget(TextView view, UrlDrawableGlide drawable) {
            super(view);
            mTargets.add(this);
            mDrawable = drawable;
            // Emoji GIFs from the local assets are recognised by this path fragment in their URL
            // and keep their intrinsic size below.
            mLocalGif = mDrawable.getUrl().contains("android_asset/emjj");
        }

        public void onResourceReady(GifDrawable gifDrawable,
                                    Transition<? super GifDrawable> animation) {
            Rect newBounds;
            // 单独处理表情问题 以免太大并没有和背景保持平齐
            if (mLocalGif) {
                newBounds = new Rect(0, 0, gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight());

            } else {
                // Worked example with a 600px-wide view: a 1200x800 GIF gets ratio 2 and becomes
                // 600x400, and a 300x200 GIF gets ratio 2 and also becomes 600x400. Any GIF wider
                // than 100 therefore ends up as wide as the view. A 40x40 GIF is drawn at 80x80.
                if (gifDrawable.getIntrinsicWidth() > 100) {// 宽度大于100认为是贴图，按比例缩放到控件宽度；否则放大两倍显示
                    float width = gifDrawable.getIntrinsicWidth();
                    float height = gifDrawable.getIntrinsicHeight();
                    if (gifDrawable.getIntrinsicWidth() >= getView().getWidth()) {
                        float ratio = (((float) gifDrawable.getIntrinsicWidth()) / ((float) getView().getWidth()));
                        width = gifDrawable.getIntrinsicWidth() / ratio;
                        height = gifDrawable.getIntrinsicHeight() / ratio;
                    } else {
                        float ratio = ((float) getView().getWidth()) / gifDrawable.getIntrinsicWidth();
                        width = gifDrawable.getIntrinsicWidth() * ratio;
                        height = gifDrawable.getIntrinsicHeight() * ratio;
                    }
                    newBounds = new Rect(0, 0,
                            Math.round(width), Math.round(height));
                } else {
                    newBounds = new Rect(0, 0, gifDrawable.getIntrinsicWidth()*2, gifDrawable.getIntrinsicHeight()*2);
                }
            }
            gifDrawable.setBounds(newBounds);
            // Clearing the placeholder makes draw use only the GIF from now on.
            mDrawable.setDefaultDrawable(null);
            // The wrapper's bounds must change too, because the text layout measures the wrapper,
            // not the GIF inside it.
            mDrawable.setBounds(newBounds);
            mDrawable.setDrawable(gifDrawable);

            // Start the animation for the GIF
            if (!gifDrawable.isRunning()) {
                // Routes invalidations GIF → UrlDrawableGlide → tagged GlideImageGetter →
                // TextView.invalidate; the tagged getter is whichever one was created last for
                // this view.
                mDrawable.setCallback(GlideImageGetter.get(getView()));
                // LOOP_FOREVER repeats the animation without end instead of using the loop count
                // stored in the GIF.
                gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                gifDrawable.start();
            }

            // Force a re-layout now that we know what the scaled size is
            getView().setText(getView().getText());
            getView().invalidate();
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void setRequest(Request request) {
            this.request = request;
        }
    }
}
