/*
 * Defines a view that receives round counts as a CourseCountBean list through setRound, plus
 * success and failure callbacks with a code and a message.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CourseMainContract {
    interface View extends BaseView {
        void setRound(List<CourseCountBean> countBeanList);

        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
