/*
 * Contract between LivePresenter_bk and its view: success delivers the entry list, and failure
 * delivers the status, message and a tag.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface LiveCallBack_bk {
    interface View extends BaseView {
        void onGetLiveDatas(List<BallGameLiveBean_bk> datas);
        void onFaile(int code, String msg, int tag);
    }

}
