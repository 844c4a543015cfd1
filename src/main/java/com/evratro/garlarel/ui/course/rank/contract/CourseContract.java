/*
 * Defines the view that CoursePresenter drives: refishData takes the filtered football course
 * list, refishBasketballData the filtered basketball groups, each with the caller's tag, and
 * onFailt reports request errors.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CourseContract {
    interface View extends BaseView {
        void refishBasketballData(List<CourseBean> bean,String tag);

        void refishData(List<CourseBean.Course> bean,String tag);

        void showDialog();

        void coloseDialog();
        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
