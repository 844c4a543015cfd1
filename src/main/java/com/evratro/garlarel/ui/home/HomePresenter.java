/*
 * Implements the home presenter over HomeRetrofit: it loads the channel tabs, uploads a locally
 * stored keyword when the ISSINGIN flag is set, and submits a new channel order, then asks the
 * view to reload the tabs. Results reach the view only while isViewActive holds. Failures of the
 * keyword sync and of the reorder are ignored.
 */
package com.evratro.garlarel.ui.home;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.orhanobut.logger.Logger;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.model.HomeRetrofit;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends HomeContract.Presenter{

    /**
     * 频道列表
     */
    @Override
    public void getHomeTabChannel() {
        // Both channel filters are sent as 0; the map is cast to a raw Map when passed to
        // getChannel.
        Map<Object,Object> params = new HashMap<>();
        params.put("channel_type",0);
        params.put("channel_attr",0);
        HomeRetrofit.getChannel(new DefaultObserver<ChannelBean>() {
            @Override
            public void onSuccess(ResponseResult<ChannelBean> result) {
                if (!isViewActive()) return;
                if (result != null && result.getData() != null) {
                    // Only the getFirst part of the channel data reaches the view.
                    getView().refreshHomeTab(result.getData().getFirst());
                } else {
                    // A null result reports an empty message; otherwise the server's message is
                    // passed on.
                    getView().homeTabFailure(result == null ? "" : result.getMsg());
                }
            }
            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().homeTabFailure(message);
            }
        }, (Map) params);
    }

    /**
     * 同步本地关键字
     */
    @Override
    public void syncLocalKeyword() {
        if (!SPfUtil.getInstance().getBoolean("ISSINGIN")) return;
        String localKeyword = SPfUtil.getInstance().getString("LocalKeyword");
        // A blank keyword needs no upload, so the request is skipped.
        if(localKeyword.trim().length() == 0) return;
        HomeRetrofit.syncLocalKeyword(localKeyword, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                // Cleared only on success, so after a failed sync the keyword stays stored for the
                // next call.
                SPfUtil.getInstance().setString("LocalKeyword","");
                Logger.v("本地keyword同步成功");
            }
            @Override
            public void onException(int code, String message) {}
        });
    }

    /**
     * 首页列表长按拖拽自定义顺序
     * @param channel_ids
     */
    @Override
    public void toCustomSort(String channel_ids) {
        HomeRetrofit.toCustomSort(channel_ids, new DefaultObserver<Object>(){
            @Override
            public void onSuccess(ResponseResult result) {
                // The tabs are reloaded only when the server reports success and the view is
                // active; otherwise nothing is requested.
                if(result != null && result.isSuccess() && HomePresenter.this.isViewActive()) {
                    HomePresenter.this.getView().httpRequestHomeTabChannel();
                }
            }
            @Override
            public void onException(int code, String message) { }
        });
    }


    @Override
    public void onStart() {

    }
}
