/*
 * Declares the two results the schedule presenter reports to its view: a failure with code and
 * message, or the loaded schedule groups.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface ScheduleCallBack {
    public interface View extends BaseView {
        void onFaile(int errorCode, String errorMessage, int action);

        void onGetTeamScheduleList(List<TeamScheduleItem> list);
    }

}
