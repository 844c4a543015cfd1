/*
 * Defines a view that takes a FilteringBean list and a tag through setListData, plus success and
 * failure callbacks carrying a code and a message.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.garlarel.lib.bean.database.FilteringBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CourseViewPagerContract {
    interface View extends BaseView {
        void setListData(List<FilteringBean> bean,String tag);

        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
