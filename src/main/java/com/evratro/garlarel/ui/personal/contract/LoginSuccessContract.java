/*
 * View callbacks for two requests, the Msm pair and the showSuccess/onFailt pair: success brings
 * code, message and data, and failure brings code and message.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface LoginSuccessContract {
    interface View extends BaseView {

        void MsmSuccess(int code, String msg, Object data);

        void MsmError(int code, String msg);

        void showSuccess(int code, String msg, Object data);

        void onFailt(int code, String msg);
    }

}
