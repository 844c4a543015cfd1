/*
 * Declares the view callbacks for a basketball list screen: failure or success with a code and
 * message, and delivery of a NowBeanBk list.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.contract;

import com.garlarel.lib.bean.home.NowBeanBk;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface ProBkContract {



    interface View extends BaseView {

        void onFailt(int code, String message);

        void showSuccess(int code, String message);


        void immediateList(List<NowBeanBk> datas);


    }
}
