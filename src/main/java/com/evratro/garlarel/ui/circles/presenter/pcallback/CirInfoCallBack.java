/*
 * Callback that a profile screen implements to receive one request's outcome, tagged by type,
 * response number and request code, as either an untyped success payload or a failure.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback;

import com.evratro.mvpbase.view.BaseView;

public interface CirInfoCallBack {

    interface View extends BaseView{

        void onCirProfileSuccess(int type,String responseNo, Object obj, int requestCode);
        void onCirProfileFaile(int type,String responseNo,int requestCode);

    }
}
