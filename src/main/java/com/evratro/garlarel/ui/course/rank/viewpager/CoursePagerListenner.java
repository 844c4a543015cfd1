/*
 * Callback for page changes, given a number and a string.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

public interface CoursePagerListenner {
    /**
     * 切换页面的监听
     */
    void currentPage(int status, String isLeft);
}
