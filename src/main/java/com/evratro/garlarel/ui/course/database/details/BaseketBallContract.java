/*
 * Declares the details view's callbacks: success and failure reports, a list of count beans shown
 * as rounds, and showing or hiding a dialog.
 */
package com.evratro.garlarel.ui.course.database.details;

import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface BaseketBallContract {
    interface View extends BaseView {
        void showSuccess(int code, String msg);

        void onFailt(int code, String msg);

        void setRound(List<CourseCountBean> rounds);

        void showDialog();

        void hideDialog();
    }

}
