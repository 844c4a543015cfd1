/*
 * Shows HTML rich text with animated images in an HtmlTextView and turns taps on images into an
 * image-viewer launch. Each setContext variant builds a fresh GlideImageGetter, styles the view,
 * rewrites the HTML, passes it to setHtml and installs the touch listener. setContext and
 * setContext2 run the content through filterContent, while setContext3 only turns newlines into
 * line breaks. The touch listener finds the ImageSpan under the finger and, on release, passes the
 * getter's recorded URL list to the click callback. So a setContext variant must run before
 * touches or getImageUrls.
 */
package com.evratro.garlarel.view.gifview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.common.ImageViewPagerActivity;
import com.evratro.mvpbase.mvputils.FaceUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import skin.support.content.res.SkinCompatResources;

/**
 * 描述：显示富文本资料库
 */

public class HtmlGifTextViewProxy {

    private static final String TAG = "Garlarel_HtmlGifTextViewUtil";

    private GlideImageGetter mGlideImageGetter;

    // 图片点击回调
    private ClickableImageSpan mClickableImageSpan;
    private Context mContext;

    private HtmlTextView mHtmlTextView;

    public HtmlGifTextViewProxy(HtmlTextView htmlTextView) {
        mContext = htmlTextView.getContext();
        mHtmlTextView = htmlTextView;
        // The default callback opens the image viewer at the tapped image's position in the URL
        // list. setClickableImageSpan replaces it; with null, taps on images are still consumed
        // but trigger nothing.
        mClickableImageSpan = new ClickableImageSpan() {
            @Override
            public void onClick(List<String> imgList, ImageSpan imageSpan, int select, int edit) {
                ImageViewPagerActivity.startUI(mContext, (ArrayList<String>) imgList, imgList.indexOf(imageSpan.getSource()));
            }
        };

    }

    public void setTextSize(float textSize) {
        if (mHtmlTextView != null) {
            mHtmlTextView.setTextSize(textSize);
        }
    }

    public void setTextColor(int textColor) {
        if (mHtmlTextView != null) {
            mHtmlTextView.setTextColor(textColor);
        }
    }

    public void setLineSpacing(float add, float mult) {
        mHtmlTextView.setLineSpacing(add, mult);
    }

    public void setContext(String content) {
        try {
            // A new getter per call re-tags the view, so get(View) and GIF invalidation follow the
            // most recent content.
            mGlideImageGetter = new GlideImageGetter(mContext, mHtmlTextView, null, true);
            mHtmlTextView.setTextSize(17);
            mHtmlTextView.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_web_font));
            mHtmlTextView.setBackgroundColor(SkinCompatResources.getColor(mContext,R.color.item_content_bg));
            // The getter must exist before setHtml, which asks it for a drawable for each img tag
            // and so fills its URL list.
            mHtmlTextView.setHtml(filterContent(content), mGlideImageGetter);

            mHtmlTextView.setLineSpacing(15, 1);
            mHtmlTextView.setLetterSpacing((float) 0.03);
            mHtmlTextView.setOnTouchListener(mOnTouchListener);
        } catch (Exception e) {
            LogUtil.i(TAG, "Detail data is Error");
            e.printStackTrace();
        }
    }

    public void setContext2(String content) {
            try {
                // Unlike setContext, this keeps the view's current text size and line spacing and
                // uses the white background colour.
                mGlideImageGetter = new GlideImageGetter(mContext, mHtmlTextView, null, true);
                mHtmlTextView.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_web_font));
                mHtmlTextView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.white));
                mHtmlTextView.setHtml(filterContent(content), mGlideImageGetter);
                mHtmlTextView.setLetterSpacing((float) 0.03);
                mHtmlTextView.setOnTouchListener(mOnTouchListener);
            } catch (Exception e) {
                LogUtil.i(TAG, "Detail data is Error");
                e.printStackTrace();
            }
        }

    public void setContext3(String content) {
        try {
            mGlideImageGetter = new GlideImageGetter(mContext, mHtmlTextView, null, true);
            mHtmlTextView.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_web_font));
            mHtmlTextView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.white));
            // The regex "\\n" matches each newline character; emoji names and p tags are left as
            // they are here.
            mHtmlTextView.setHtml(content.replaceAll("\\n", "<br></br>"), mGlideImageGetter);
            mHtmlTextView.setLetterSpacing((float) 0.03);
            mHtmlTextView.setOnTouchListener(mOnTouchListener);
        } catch (Exception e) {
            LogUtil.i(TAG, "Detail data is Error");
            e.printStackTrace();
        }
    }

    public String filterContent(String content) {
        String newContent = content;
        try {
            // 表情标签图片处理
            List<String> emojiList = new ArrayList<>();
            FaceUtil.getEmojiList(emojiList, content);
            for (String emoji : emojiList) {
                try {
                    newContent = newContent.replace(emoji, String.format("<img src=\"file:///android_asset/emjj/%s.gif\" />", emoji.substring(1, emoji.length() - 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Paragraph tags become line breaks, so "<p>a</p>" turns into "<br>a</br>".
            newContent = newContent.replaceAll("<p>", "<br>");
            newContent = newContent.replaceAll("</p>", "</br>");
            LogUtil.i(TAG, "getImgContent = " + newContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The non-breaking-space paragraph is appended even after a caught failure, to the content
        // as rewritten up to that point.
        return newContent += "<p>&nbsp;</p>";
    }

    public String getNewContent(String content) {
        Document document = Jsoup.parse(content);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            String src = element.attr("src");
            if (!TextUtils.isEmpty(src)) {
                if (src.charAt(0) == '[' && src.charAt(src.length() - 1) == ']' && src.contains(".gif]")) {
                    election(element, src);
                }
            }
        }
        content = document.toString();
        return content;
    }

    private void election(Element element, String src) {
        String replace = "file:///android_asset/emjj/" + src.substring(1, src.length() - 1);
        element.attr("src", replace);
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

    // 用于获取TextView中的ImageSpan的点击事件
    View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView msgTv = (TextView) v;
            CharSequence text = msgTv.getText();
            // Copies the text with its spans into a new Spannable so getSpans works even when the
            // view holds a plain Spanned; nothing is modified.
            Spannable s = Spannable.Factory.getInstance().newSpannable(text);

            int action = event.getAction();

            // DOWN on an image is consumed too, so this listener keeps receiving the gesture and
            // the later UP can fire the click.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Maps touch coordinates into layout coordinates by removing padding and adding
                // scroll. Example: a touch at y=120 with 20px top padding and 30px scroll maps to
                // layout y=130.
                x -= msgTv.getTotalPaddingLeft();
                y -= msgTv.getTotalPaddingTop();

                x += msgTv.getScrollX();
                y += msgTv.getScrollY();

                Layout layout = msgTv.getLayout();
                int line = layout.getLineForVertical(y);
                // getOffsetForHorizontal returns the nearest character offset, so a touch beside
                // the end of a line resolves to the closest character.
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range returns every ImageSpan covering that offset, and only the
                // first one is used.
                ImageSpan[] links = s.getSpans(off, off, ImageSpan.class);
                if (links.length != 0) {
                    if ((action == MotionEvent.ACTION_UP) && mClickableImageSpan != null) {
                        mClickableImageSpan.onClick(mGlideImageGetter.getImgList(), links[0], off, off);
                    }
                    return true;
                }

            }
            // Returning false leaves other actions and non-image touches to the view's normal
            // touch handling.
            return false;
        }
    };

}
