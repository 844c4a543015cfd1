/*
 * Requests a page of live entries through RetrofitAchieve and forwards the result to the attached
 * view. The result is delivered only while the view is still active, so responses that arrive
 * after the view is gone are dropped. Successful loads return the caller's tag, while failures
 * always report tag 0.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class LivePresenter extends BasePresenter<LiveCallBack.View> {
    @Override
    public void onStart() {

    }
    /**
     * Loads the live entries; the tag is passed back to the view on success.
     */
    public void  getLiveDatas(int pageNumber, int pageSize,int tag){
        // The third argument is fixed at 1 for every request.
        RetrofitAchieve.getLiveDatas(pageNumber, pageSize,1, new DefaultObserver<List<BallGameLiveBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<BallGameLiveBean>> baseResp) {
                if(isViewActive()){
                    // The response data is passed on as it is, together with the tag the caller
                    // supplied.
                    getView().onGetLiveDatas(baseResp.getData(),tag);
                }
            }
            @Override
            public void onException(int errorCode, String errorMsg) {
                if(isViewActive()){
                    // Failures report tag 0, not the caller's tag.
                    getView().onFaile(errorCode, errorMsg,0);
                }
            }
        });
    }

}
