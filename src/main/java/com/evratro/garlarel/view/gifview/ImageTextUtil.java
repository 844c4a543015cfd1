/*
 * Renders simple HTML into a TextView with clickable links and replaces each parsed image with a
 * drawable from a new GlideImageGetter. setImageText parses with Html.fromHtml, sets the text and
 * link movement, then rebuilds the text keeping only URL, image, typeface-style and
 * foreground-colour spans. Each URL span also gets a fixed foreground colour. Every image span is
 * recreated around a getUrlDrawable result, so GIFs animate and other images show a placeholder
 * until loaded.
 */
package com.evratro.garlarel.view.gifview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class ImageTextUtil {

    public static  Drawable getUrlDrawable(String url, TextView textView){
        // Each call creates a new getter, which re-tags the TextView, so after setImageText the
        // tag holds the getter of the last image.
        GlideImageGetter imageGetter = new GlideImageGetter(textView.getContext(), textView);
        return imageGetter.getDrawable(url);
    }

    public static void setImageText(TextView textView,String text) {
        // Null or empty text leaves the view untouched.
        if(!TextUtils.isEmpty(text)) {
            Spanned spanned = Html.fromHtml(text);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.setTextIsSelectable(true);
            }
            textView.setText(spanned);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethod makes the view keep Spannable text; the instanceof check guards
            // the cast if it does not.
            CharSequence text1 = textView.getText();
            if (text1 instanceof Spannable) {
                int end = text1.length();
                Spannable sp = (Spannable) textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                ImageSpan[] imgs = sp.getSpans(0, end, ImageSpan.class);
                StyleSpan[] typefaceSpans = sp.getSpans(0, end, StyleSpan.class);
                ForegroundColorSpan[] colorSpans = sp.getSpans(0, end, ForegroundColorSpan.class);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text1);
                // clearSpans drops every span copied from the text, so only the span types
                // re-added below survive.
                ssb.clearSpans();
                for (URLSpan url : urls) {
                    // Spans are re-attached over their original ranges with EXCLUSIVE_EXCLUSIVE,
                    // so text inserted at their edges is not covered.
                    ssb.setSpan(url, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF12ADFA")), sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                for (ImageSpan img : imgs) {
                    // Passing the original source keeps ImageSpan.getSource returning the image
                    // URL for click handling.
                    ssb.setSpan(new ImageSpan(getUrlDrawable(img.getSource(),textView), img.getSource()), sp.getSpanStart(img), sp.getSpanEnd(img), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                for (StyleSpan typefaceSpan : typefaceSpans) {
                    ssb.setSpan(typefaceSpan, sp.getSpanStart(typefaceSpan), sp.getSpanEnd(typefaceSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                for (ForegroundColorSpan colorSpan : colorSpans) {
                    ssb.setSpan(colorSpan, sp.getSpanStart(colorSpan), sp.getSpanEnd(colorSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(ssb);
            }
        }
    }
}
