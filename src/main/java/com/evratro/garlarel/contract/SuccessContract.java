/*
 * Declares a view contract that adds to BaseView a success callback with code, message and
 * payload, and a failure callback.
 */
package com.evratro.garlarel.contract;

import com.evratro.mvpbase.view.BaseView;

public interface SuccessContract {

    interface View extends BaseView {
        void showSuccess(int code, String msg, Object data);
        void onFailt(int code, String msg);
    }

}
