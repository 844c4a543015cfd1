/*
 * Declares a view contract that adds one callback to BaseView, a failure with a code and message.
 */
package com.evratro.garlarel.contract;

import com.evratro.mvpbase.view.BaseView;

public interface MainContract {

    interface View extends BaseView {
        void onFailt(int code, String msg);
    }

}
