/*
 * Three request outcomes reach this view, integral, ad image and hot. Each arrives as a success
 * with code, message and untyped data, or as a failure with code and message.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface IntegralContract {
    interface View extends BaseView {
        void showIntegralSuccess(int code, String msg, Object data);

        void onIntegralFailt(int code, String msg);

        void showAdImgSuccess(int code, String msg, Object data);

        void onAdImgFailt(int code, String msg);

        void showHotSuccess(int code, String msg, Object data);

        void onHotFailt(int code, String msg);

    }
}
