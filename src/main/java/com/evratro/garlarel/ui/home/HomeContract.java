/*
 * Pairs the home screen presenter and view: the presenter loads the channel tabs, submits a custom
 * channel order and syncs a stored keyword. The view refreshes the tabs, reports a failure message
 * or requests the channels again.
 */
package com.evratro.garlarel.ui.home;

import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface HomeContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getHomeTabChannel();

        public abstract void toCustomSort(String channel_ids);

        public abstract void syncLocalKeyword();
    }

    interface View extends BaseView {

        /**
         * 获取 频道 列表
         */
        void httpRequestHomeTabChannel();
        /**
         * 刷新 频道 列表
         */
        void refreshHomeTab(List<ChannelBean.Channel> list);
        /**
         * 获取频道列表 失败
         * @param msg
         */
        void homeTabFailure(String msg);
    }

}
