/*
 * Defines the MVP contract between the news list screen and its presenter. The view gets channel
 * header data, load-more refresh, failure, end-of-list and banner callbacks.
 */
package com.evratro.garlarel.ui.home.newlist;

import com.garlarel.ad.bean.BannerBean;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.ArrayList;

public interface NewListContract {

    interface View extends BaseView {

        /**
         * 刷新频道的预设数据
         * @param channelPageBean
         */
        void notifyChannelHeaderUI(ChannelPageBean channelPageBean, FocusBean focusBean);

        /**
         * 刷新List 的加载更多
         */
        void notifyLoadMoreUI();

        void onNewListFailure(int code, String message);

        void closeLoadMore();

        void refreshBanner(ArrayList<BannerBean> bannerRst);

    }

    /**
     * Has no members of its own, so concrete presenters take their shared behaviour from
     * SorterPresenter typed to this view.
     */
    abstract class Presenter extends SorterPresenter<NewListContract.View> {}
}
