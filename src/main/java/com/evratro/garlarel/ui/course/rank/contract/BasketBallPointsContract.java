/*
 * Defines the view callbacks that BasketballPresenter drives: league standings as a list, knockout
 * rankings with team images and names already filled in, and failures through onFailt with a code
 * and a message.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRankingBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface BasketBallPointsContract {
    interface View extends BaseView {

        void refishLeagueData(List<PointsLeagueBean> bean);

        void refishKnockoutData(BasketballRankingBean bean);
        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
