package com.evratro.garlarel.ui.home.tabedit;

import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyChannelActivity, which calls getChannel on open, on pull-to-refresh and on
 * network change.
 */
public class ChannelPresenter extends BasePresenter<ChannelContract.View> {

    /**
     * 获取频道
     **/
    public void getChannel() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_type", 0);
        params.put("channel_attr", 0);
    }


    @Override
    public void onStart() {

    }

}
