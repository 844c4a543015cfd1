/*
 * Prepares an SWHCEditor for showing rich text with GIF images. setContext creates a click
 * callback that opens the image viewer, binds a new GlideImageGetter to the editor and applies
 * fixed text styling. getNewContent rewrites HTML img sources written as bracketed GIF names into
 * local asset URLs. getImageUrls reads back the URLs the getter recorded, and it needs setContext
 * to have run first, because mGlideImageGetter is only created there.
 */
package com.evratro.garlarel.view.gifview;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.common.ImageViewPagerActivity;
import com.evratro.garlarel.view.SWHCEditor;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import skin.support.content.res.SkinCompatResources;

/**
 * 描述：在SWHCEditor中显示富文本
 */

public class HtmlGifEditTextProxy {

    private static final String TAG = "HtmlGifEditTextProxy";

    private GlideImageGetter mGlideImageGetter;

    // 图片点击回调
    private ClickableImageSpan mClickableImageSpan;
    private Context mContext;

    private SWHCEditor mHtmlTextView;

    public HtmlGifEditTextProxy(SWHCEditor htmlTextView) {
        mContext = htmlTextView.getContext();
        mHtmlTextView = htmlTextView;
    }

    public void setContext(String content) {
        try {
            // 点击图片时打开图片浏览页
            mClickableImageSpan = new ClickableImageSpan() {
                @Override
                public void onClick(List<String> imgList, ImageSpan imageSpan, int start, int end) {
                    // The viewer starts at the clicked span's source position in the getter's URL
                    // list; indexOf gives -1 when that source was never recorded.
                    ImageViewPagerActivity.startUI(mContext, (ArrayList<String>) imgList, imgList.indexOf(imageSpan.getSource()));
                }
            };
            // The library getter is given a null base URI and matchParentWidth true; its
            // constructor also tags the editor with this getter.
            mGlideImageGetter = new GlideImageGetter(mContext,mHtmlTextView,null,true);
            mHtmlTextView.setTextSize(17);
            mHtmlTextView.setTextColor(SkinCompatResources.getColor(mContext,R.color.color_web_font));
            mHtmlTextView.setBackgroundColor(SkinCompatResources.getColor(mContext,R.color.white));
            // Adds 15 pixels between lines with multiplier 1; the letter spacing of 0.03 is in
            // ems.
            mHtmlTextView.setLineSpacing(15,1);
            mHtmlTextView.setLetterSpacing((float) 0.03);
        } catch (Exception e) {
            LogUtil.i(TAG, "Detail data is Error");
            e.printStackTrace();
        }
    }

    public String getNewContent(String content) {
        Document document = Jsoup.parse(content);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            String src = element.attr("src");
            if (!TextUtils.isEmpty(src)) {
                if(src.charAt(0) == '[' && src.charAt(src.length() - 1) == ']' && src.contains(".gif]")){
                    election(element,src);
                }
            }
        }
        // Jsoup serialises the whole parsed document, so the result carries html, head and body
        // wrappers even when the input was a fragment.
        content = document.toString();
        return content;
    }

    private void election(Element element, String src) {
        String replace = "file:///android_asset/emjj/"+src.substring(1,src.length() -1);
        element.attr("src",replace);
    }

    public ClickableImageSpan getClickableImageSpan() {
        return mClickableImageSpan;
    }

    /**
     * 点击TextView中的ImageSpan的回调接口
     */
    public interface ClickableImageSpan {
        void onClick(List<String> imgList, ImageSpan imageSpan, int select, int edit);
    }

    public void setClickableImageSpan(ClickableImageSpan clickableImageSpan) {
        mClickableImageSpan = clickableImageSpan;
    }

    public List<String> getImageUrls() {
        return mGlideImageGetter.getImgList();
    }

}
