/*
 * Requests the game list for the attention screen in a single call and hands the list to the view,
 * passing request errors on as a code and a message.
 */
package com.evratro.garlarel.ui.game.home.pro.presenter;

import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.game.home.pro.contract.ProAttentionContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ProAttentionPresenter extends BasePresenter<ProAttentionContract.View> {
    @Override
    public void onStart() {
    }


    public void getProNowGameList(){
        // Asks for page 1 with up to 1000 entries, tab_id 3 and sport_type 1, so all results are
        // expected in one response and no paging follows.
        Map<Object,Object> params = new HashMap<>();
        params.put("page",1);
        params.put("pageSize",1000);
        params.put("tab_id",3);
        params.put("sport_type",1);
        CourseRetrofit.getProNowGameList(new DefaultObserver<SubscriptonBean<AttentionBean>>(){

            @Override
            public void onSuccess(ResponseResult<SubscriptonBean<AttentionBean>> result) {
                // Missing data or a missing list is dropped silently: the view then gets neither
                // refishData nor onFailt.
                if (!isViewActive() || result.getData() == null || result.getData().getList()==null) return;
                getView().refishData(result.getData().getList());
            }

            @Override
            public void onException(int code, String message) {
                if (!isViewActive()) return;
                getView().onFailt(code,message);

            }
        },params);
    }
}
