/*
 * WebView that renders an HTML article body inside a generated page. It swaps every image for a
 * local placeholder before loading and restores the real sources with injected JavaScript once the
 * page finishes. loadData wraps the body with a viewport, a skin text color and a rule stretching
 * images to full width, and rewrites img tags through getNewContent. It also sets mTextLoad so
 * that onPageFinished runs addJs. addJs wires image taps and the image list to ShowPicRelation,
 * which is registered under the name "garlarel". An optional LoadWebListener is told whenever a
 * page finishes.
 */
package com.evratro.garlarel.ui.home.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evratro.garlarel.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import skin.support.content.res.SkinCompatResources;

public class NewsWebView extends WebView {
    private static final String NICK = "garlarel";

    /**
     * Set by loadData and not cleared here, so any later page finishing in this view also gets
     * addJs.
     */
    private boolean mTextLoad = false;

    private LoadWebListener mWebListener;

    /**
     * Asset name used both as the placeholder src and as the marker the restore script searches
     * for.
     */
    private static String mDefaultImg = "webview_default_img.png";

    public NewsWebView(Context context) {
        super(context);
        initData();
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes ShowPicRelation to page scripts as window.garlarel; this name must match the
        // calls in addJs.
        addJavascriptInterface(new ShowPicRelation(getContext()), NICK);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mTextLoad) {
                    addJs(view);
                }
                if (mWebListener != null) {
                    mWebListener.onLoadFinished();
                }
            }
        });

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        getSettings().setDefaultFontSize(18);
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white));
    }

    public void loadData(String body_) {
        mTextLoad = true;

        StringBuilder content = new StringBuilder();
        // For an opaque color, toHexString gives eight digits and substring(2) drops the alpha
        // pair, so 0xFF333333 gives "ff333333" and then "#333333".
        String fontColor = Integer.toHexString(SkinCompatResources.getColor(getContext(), R.color.color_web_font));
        fontColor = "#" + fontColor.substring(2, fontColor.length());
        content.append("<!DOCTYPE HTML html>\n")
                .append("<head><meta charset=\"utf-8\"/>\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, " +
                        "height=device-height," +
                        "initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n")
                .append("</head>\n")
                .append("<body style=\"color:")
                .append(fontColor)
                .append("\">\n")
                .append("<style> \nimg{width:100%!important;height:auto!important}\n </style>");
        // Only a non-empty body goes through getNewContent; otherwise the value is appended as it
        // is.
        if (!TextUtils.isEmpty(body_)) {
            content.append(getNewContent(body_));
        } else {
            content.append(body_);
        }
        content.append("</body></html>");
        loadDataWithBaseURL("", content.toString(), "text/html", "UTF-8", null);
    }

    public void onDestory() {
        this.destroy();
        removeAllViews();
    }

    /**
     * The first script sets src from alt for every img still showing the placeholder. The second
     * collects each src followed by ";", as in "a.jpg;b.png;", and passes the list to getImgArray.
     * It also makes a tap call openImg with the tapped src. The restore runs first so the list
     * holds real URLs instead of the placeholder.
     */
    private void addJs(WebView view) {
        //将alt值赋给真正的src
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");  " +
                "for(var i=0;i<objs.length;i++)  " +
                "{     " +
                "if(objs[i].src.indexOf(\"" + mDefaultImg + "\")<0) {     } else {" +
                "         objs[i].src = objs[i].alt;" +
                "     }" +
                "}})()");
        view.loadUrl("javascript:(function  pic(){var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){" +
                "window.garlarel.openImg(this.src);" +
                "}}" +
                "window.garlarel.getImgArray(imgList);})()");
        view.loadUrl("javascript:abc.resize()");
    }

    /**
     * Jsoup moves each img src into alt and points src at the placeholder asset. It returns the
     * whole serialized document, which loadData inserts into its own body.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            String src = element.attr("src");
            element.attr("alt", src);
            element.attr("src", "file:///android_asset/" + mDefaultImg);
        }
        return doc.toString();
    }

    /**
     * Called from onPageFinished for each finished load while a listener is set.
     */
    public interface LoadWebListener {
        void onLoadFinished();
    }

    public LoadWebListener getWebListener() {
        return mWebListener;
    }

    public void setWebListener(LoadWebListener webListener) {
        mWebListener = webListener;
    }
}
