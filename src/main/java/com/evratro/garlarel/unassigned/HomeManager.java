/*
 * Opens the news-detail, image-pager and search screens from the current activity, which is looked
 * up through ActivityManager on each call; nothing is stored between calls.
 */
package com.evratro.garlarel.unassigned;

import android.content.Intent;

import com.garlarel.lib.manager.home.HomeManagerImp;
import com.evratro.garlarel.ui.home.common.ImageViewPagerActivity;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.search.SearchActivity;
import com.evratro.mvpbase.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class HomeManager implements HomeManagerImp {
    @Override
    public void openNewsDetailToCommentItem(int comment_id) {
        NewsDetailActivity.startNewsDetailToCommentItem(ActivityManager.getInstance().currentActivity(), comment_id);
    }

    @Override
    public void openImageViewPagerActivity(int postion, List<String> mImageUrls) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), ImageViewPagerActivity.class);
        intent.putExtra("position", postion);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here, before the screen starts. The pager must read the extras under
        // the keys position and mImageUrls.
        intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) mImageUrls);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openSearchActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), SearchActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);

    }
}
