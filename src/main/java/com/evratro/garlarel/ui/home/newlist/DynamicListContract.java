/*
 * Declares the MVP contract for a dynamic news list. The view receives channel header data,
 * load-more refresh, list failures, guess-you-like results, end-of-list and banner updates. The
 * presenter is an abstract SorterPresenter bound to that view.
 */
package com.evratro.garlarel.ui.home.newlist;

import com.garlarel.ad.bean.BannerBean;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface DynamicListContract {

    interface View extends BaseView {

        /**
         * 刷新频道的预设数据
         *
         * @param channelPageBean
         */
        void notifyChannelHeaderUI(ChannelPageBean channelPageBean, FocusBean focusBean);

        /**
         * 刷新List 的加载更多
         */
        void notifyLoadMoreUI();

        void onNewListFailure(int code, String message);

        /**
         * Paired callbacks for the guess-you-like request: one delivers the fetched items, the
         * other its failure code and message.
         */
        void getGuessLikeSuccess(List<NewInfoBean> list);

        void getGuessLikeFail(int code, String message);

        void closeLoadMore();

        void refreshBanner(ArrayList<BannerBean> bannerRst);

    }

    abstract class Presenter extends SorterPresenter<DynamicListContract.View> {}
}
