/*
 * Opens the report UI for list items and chats. The list form shows a popup anchored below the
 * given view, built from that view's context, and forwards the item position to the listener on
 * click. The chat forms show a dialog fragment on ActivityManager's current activity, typed as a
 * topic post or a topic post comment. openRepresentationsActivity starts the representations
 * screen with a URI and two keys.
 */
package com.evratro.modulereport;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evratro.garlarel.ui.dialog.ReportDialogFm;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.report.RepresentationsActivity;
import com.evratro.mvpbase.ActivityManager;
import com.garlarel.lib.manager.report.ReportListener;
import com.garlarel.lib.manager.report.ReportManagerImp;
import com.garlarel.lib.manager.report.ReportTypeImp;

/**
 * 举报管理：loaded by GarlaRelManager.getReportManager(). The popup and the chat dialog are the
 * app's ReportPWindow and ReportDialogFm; their reasons come from the report cache
 * (GarlaRelCacheManager.getReportCacheManager()).
 */
public class ReportManager implements ReportManagerImp {

    private ReportManager() { }

    @Override
    public void showReportDialog(int id, int position, String targetuid, int type, boolean needCheckOut, int parentType, View activity, ReportListener reportListener) {
        // The anchor view's context must be an Activity, otherwise this cast throws
        // ClassCastException.
        new ReportPWindow.Builder((Activity) activity.getContext())
                .setReportId(id)
                .setUserId(TextUtils.isEmpty(targetuid) ? 0 : Integer.parseInt(targetuid))
                .setReportType(type)
                .showCollection(needCheckOut, parentType)
                .setOnClick(t -> {
                    // The listener receives the list position, not the report id. With a null
                    // listener the click has no callback.
                    if (reportListener != null) {
                        reportListener.requestReport(position);
                    }
                })
                .build()
                .showAsDropDown(activity);
    }

    @Override
    public void showReportDialog(int id, int position, String targetuid, int type, View activity) {
        // Short form: no collection entry, parent type 0 and no listener.
        showReportDialog(id, position, targetuid, type, false, 0, activity, null);
    }

    @Override
    public void openRepresentationsActivity(String activityUri, int key1, int key2) {
        RepresentationsActivity.Companion.toStartRepresentationsActivity(
                ActivityManager.getInstance().currentActivity(), activityUri, key1, key2);
    }

    @Override
    public void showChatReportDialog(int targetId) {
        // Both chat variants share showChatDialog and differ only in the report type constant.
        showChatDialog(targetId, ReportTypeImp.TYPE_TOPIC_POST);
    }

    @Override
    public void showChatCommentReportDialog(int targetId) {
        showChatDialog(targetId, ReportTypeImp.TYPE_TOPIC_POST_COMMENT);
    }

    private void showChatDialog(int targetId, int type) {
        // The current activity must be a FragmentActivity for this cast to succeed.
        new ReportDialogFm(new ReportDialogFm.Builder().setReportId(targetId).setReportType(type))
                .show((FragmentActivity) ActivityManager.getInstance().currentActivity());
    }
}
