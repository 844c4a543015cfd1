/*
 * Exposed to page JavaScript to keep the image list of the current page and open the gallery at a
 * tapped image. getImgArray replaces the list by splitting on ";" and skipping URLs containing
 * ".gif". openImg passes that list and the tapped URL's index to ImageViewPagerActivity.startUI.
 */
package com.evratro.garlarel.ui.home.common;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

public class ShowPicRelation {

    private static final String TAG = ShowPicRelation.class.getSimpleName();

    private Context mContext;

    private List<String> mUrls = new ArrayList<>();

    public ShowPicRelation(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void openImg(String url) {
        ImageViewPagerActivity.startUI(mContext, (ArrayList<String>) mUrls, mUrls.indexOf(url));
    }

    @JavascriptInterface
    public void getImgArray(String urlList) {
        mUrls.clear();
        String[] urls = urlList.split(";");
        for (String url : urls) {
            if (url.contains(".gif")) { //去掉gif图地址的
                continue;
            }
            mUrls.add(url);
        }
    }

}
