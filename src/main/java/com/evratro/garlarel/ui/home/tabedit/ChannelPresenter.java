/*
 * Fetches channel data for the bound view and forwards either the channel bean or a failure to it.
 */
package com.evratro.garlarel.ui.home.tabedit;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ChannelPresenter extends BasePresenter<ChannelContract.View> {

    /**
     * 获取频道
     **/
    public void getChannel() {
        Map<String, Object> params = new HashMap<>();
        // Both filters are sent as 0 on every request.
        params.put("channel_type", 0);
        params.put("channel_attr", 0);
        HomeRetrofit.getChannel(new DefaultObserver<ChannelBean>() {
            @Override
            public void onSuccess(ResponseResult<ChannelBean> result) {
                // Results are dropped once the view is gone. A response without data is reported
                // through onFailt: with -1 and an empty message when the response itself is null,
                // otherwise with the response's own code and message.
                if (!isViewActive()) return;
                if (result != null && result.getData() != null) {
                    getView().refishHomeChannelData(result.getData());
                } else {
                    getView().onFailt(result == null ? -1 : result.getRet(), result == null ? "" : result.getMsg());
                }
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().onFailt(code, message);
            }
        }, params);
    }


    @Override
    public void onStart() {

    }

}
