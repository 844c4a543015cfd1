/*
 * Declares three home navigations: search, an image pager given a position and list of image
 * strings, and news detail opened at its comments.
 */
package com.garlarel.lib.manager.home;

import java.util.List;

public interface HomeManagerImp {

    /**
     * 跳转到搜索页面
     */
    void openSearchActivity();

    /**
     * 预览图片
     */
    void openImageViewPagerActivity(int nowitme, List<String> imageList);

    /**
     * 评论跳转新闻详情页
     * @param postId
     */
    void openNewsDetailToCommentItem(int postId);
}
