/*
 * Defines a view shaped like CastrolContract's but fed CourseTeamBean data: refishData with a tag,
 * refishBallTag for tag lists, progress show and hide, and success and failure callbacks.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean;
import com.evratro.mvpbase.view.BaseView;

public interface TeamContract {
    interface View extends BaseView {
        void refishData(CourseTeamBean bean,String tag);

        void refishBallTag(CourseBallTagBean bean);

        void hideProgress();

        void showProgress();
        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
