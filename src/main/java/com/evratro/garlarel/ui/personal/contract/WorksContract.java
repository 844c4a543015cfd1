/*
 * Works list view callbacks: a ListBean of WorksBean when loaded, showSuccess with code and
 * message, onFailt on error, and refreshWorks with no arguments.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.mvpbase.view.BaseView;

public interface WorksContract {
    interface View extends BaseView {

                void showSuccess(int code, String msg);
        void getWorksSucces(ListBean<WorksBean> bean);
        void onFailt(int code, String msg);
                void refreshWorks();
    }
}
