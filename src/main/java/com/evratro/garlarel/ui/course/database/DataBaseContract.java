/*
 * Declares the callbacks a database screen's view implements to receive success data, failures and
 * refresh payloads.
 */
package com.evratro.garlarel.ui.course.database;

import com.evratro.mvpbase.view.BaseView;

public interface DataBaseContract {
    interface View extends BaseView{
        void showSuccess(int code, String msg, Object data);

        void onFailt(int code, String msg);

        void refresh(Object object);
    }

}
