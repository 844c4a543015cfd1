/*
 * Supplies drawables for HTML image tags, with a placeholder from the app's resources shown until
 * the real image arrives. getDrawable builds a placeholder-backed UrlDrawable and hands it, with
 * the inherited container and image settings, to the superclass's asynchronous task, which fills
 * it in later. getDefaultDrawable resolves the placeholder through ResourcesUtil against the
 * container view's context and sizes it to its intrinsic dimensions.
 */
package com.evratro.garlarel.view.gifview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratro.garlarel.view.ResourcesUtil;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class AutoHtmlHttpImageGetter extends HtmlHttpImageGetter {

     public AutoHtmlHttpImageGetter(TextView textView) {
        super(textView);
    }

    public AutoHtmlHttpImageGetter(TextView textView, String baseUri) {
        super(textView, baseUri);
    }

    public AutoHtmlHttpImageGetter(TextView textView, String baseUri, boolean matchParentWidth) {
        super(textView, baseUri, matchParentWidth);
    }

    @Override
    public Drawable getDrawable(String source) {
        // The drawable is returned before loading finishes, so the text lays out at the
        // placeholder's size until the task swaps in the image.
        UrlDrawable result = getDefaultUrlDrawable();
        // get the actual source
        new ImageGetterAsyncTask(result, this, container, matchParentWidth, compressImage, qualityImage)
                .getImage(source);

        return result;
    }

    public UrlDrawable getDefaultUrlDrawable() {
        UrlDrawable drawable = new UrlDrawable();
        Drawable defaultDrawable = getDefaultDrawable();
        // When no placeholder resolves, an empty UrlDrawable with default bounds is returned
        // instead.
        if (defaultDrawable != null) {
            drawable.setDrawable(defaultDrawable);
            int dWidth = defaultDrawable.getIntrinsicWidth();
            int dHeight = defaultDrawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, dWidth, dHeight);
        }
        return drawable;
    }

    public Drawable getDefaultDrawable() {
        Context context = container.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, ResourcesUtil.getResource(context, com.evratro.garlarel.R.mipmap.search_img_queshengye_night));
        if (drawable != null) {
            int dWidth = drawable.getIntrinsicWidth();
            int dHeight = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, dWidth, dHeight);
        }
        return drawable;
    }

}
