/*
 * Defines the view that CastrolPresenter drives: showProgress before a player request, refishData
 * with the result and its tag, refishBallTag for tag lists, and hideProgress after success or
 * failure.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean;
import com.evratro.mvpbase.view.BaseView;

public interface CastrolContract {
    interface View extends BaseView {
        void refishData(CourseCastrolBean bean,String tag);

        void refishBallTag(CourseBallTagBean bean);

        void hideProgress();

        void showProgress();
        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
