/*
 * Defines a view for points data: league standings arrive as a PointsLeagueBean list and knockout
 * data as one PointsKnockoutBean, alongside success and failure callbacks with a code and a
 * message.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface PointsContract {
    interface View extends BaseView {
        void refishLeagueData(List<PointsLeagueBean> bean);

        void refishKnockoutData(PointsKnockoutBean bean);
        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
