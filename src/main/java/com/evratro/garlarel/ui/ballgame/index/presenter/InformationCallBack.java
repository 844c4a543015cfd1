/*
 * Declares the view callbacks for the team information screen: a list of information items on
 * success, or an error code, message and request tag on failure.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter;

import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.ArrayList;

/**
 * 数据----情报
 */
public interface InformationCallBack {

    interface View extends BaseView {

        /**
         * @how :接口返回数据成功时调用
         */
        void onSuccessCallBack(ArrayList<InfromationBean> beanList);
        /**
         * @how :错误返回码调用
         */
        void onFaile(int errorCode, String message, int what);


    }
}
