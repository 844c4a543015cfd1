/*
 * Loads live entries for one match and period through BallGameRetrofit and forwards the outcome to
 * the attached view. Both callbacks check isViewActive first, so a response arriving after the
 * view has gone is dropped.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.BallGameRetrofit;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class LivePresenter_bk extends BasePresenter<LiveCallBack_bk.View> {

    @Override
    public void onStart() {

    }
    public void getLiveDatas(int gameId,int id) {
        // Arguments are passed as match id and then period id; the fragment passes the match id
        // from its view model and its own period id.
        BallGameRetrofit.INSTANCE.getLiveDatas ( gameId,id,new DefaultObserver<List<BallGameLiveBean_bk>>() {
            @Override
            public void onSuccess(ResponseResult<List<BallGameLiveBean_bk>> result) {
               if(isViewActive()){
                   // The payload is passed on as is; the fragment treats null or empty data as
                   // nothing to show.
                   getView().onGetLiveDatas(result.getData());
               }
            }

            @Override
            public void onException(int status, String msg) {
                if(isViewActive()){
                    // Tag is always 0 here, so the view cannot tell requests apart by it.
                    getView().onFaile(status,msg,0);
                }
            }
        } );
    }

}
