/*
 * Callback for a selection screen that receives a community request as an untyped success payload
 * tagged by type and response number, or as a failure.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback;

import com.evratro.mvpbase.view.BaseView;

public interface SelectCirCallBack {


    interface View extends BaseView{
        void onGetCommunitySuccess(int type, String respNo, Object obj);
        void onGetCommunityFaile(int type,String resNo);

    }
}
