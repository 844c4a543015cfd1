package com.garlarel.lib.manager.report;

import android.view.View;

/**
 * The longer showReportDialog adds a checkbox flag, parent type and listener. The type argument
 * takes a ReportTypeImp code.
 */
public interface ReportManagerImp {

    /**
     * 显示举报弹出
     *
     * @param id        对应的文章或帖子id
     * @param position  被取消列表中的位置
     * @param targetuid      被举报人 id
     * @param type      举报item类型
     * @param needCheckOut      是否需要复选框
     * @param activity      右下角 view
     */
    void showReportDialog(int id, int position, String targetuid, int type, boolean needCheckOut, int parentType, View activity, ReportListener reportListener);

    /**
     * 显示举报弹出
     *
     * @param id        对应的文章或帖子id
     * @param position  被取消列表中的位置
     * @param targetuid      被举报人 id
     * @param type      举报item类型
     * @param activity      右下角 view
     */
    void showReportDialog(int id, int position, String targetuid, int type, View activity);

    void openRepresentationsActivity(String activityUri, int key1, int key2);

    /**
     * Takes an int target id, whereas showReportDialog takes the reported user's id as a String.
     */
    void showChatReportDialog(final int targetId);

    void showChatCommentReportDialog(int targetId);
}
