/*
 * Loads circle search results page by page for the current keyword and keeps them in one list that
 * the fragment's adapter and empty view share. getFirstPageData resets the pager and clears the
 * list before fetching, and getNextPageData fetches the pager's next page. On success the page is
 * marked current: the first page replaces the list and later pages are appended. The view is then
 * told to redraw, and to stop paging when the page holds fewer than 20 items. Failures and
 * exceptions reach the view's onNewListFailure only while the view is active.
 */
package com.evratro.garlarel.ui.search.fragment.circle;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索圈
 */
public class CircleSearchPresenter extends SearchListContract.Presenter {

    /**
     * getLists hands out this same instance. It is cleared and filled in place so that holders of
     * the reference see every change.
     */
    private ArrayList<CircleBean> mCircleList = new ArrayList<>();
    private ChannelPageBean mChannelPageBean = null;
    private String keyWord;

    /**
     * 获取圈的列表
     */
    public void getCircleList() {
        // keyWord must already be set, because it is sent as it stands. The page number comes from
        // the inherited mSorter.
        HomeRetrofit.searchCircle(keyWord, mSorter.getNextPage(), new DefaultObserver<List<CircleBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CircleBean>> result) {
                try {
                    if (result != null && result.isSuccess()) {
                        if (!isViewActive())
                            return;
                        mSorter.markCurrPage();
                        if (mSorter.getCurrPage() == 1) {
                            // Clearing again on the first page removes anything that was added
                            // between getFirstPageData and this response arriving.
                            mCircleList.clear();
                            mCircleList.addAll(result.getData());
                        } else {
                            mCircleList.addAll(result.getData());
                        }
                        getView().notifyLoadMoreUI();
                        // Example: a page of 20 items leaves load-more on, while a page of 7
                        // closes it.
                        if (result.getData().size() < 20) getView().closeLoadMore();
                    } else {
                        onException(result.getRet(), result.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the result, including a null data list, is
                    // reported as code -501 with an empty message.
                    onException(-501, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException");
                    getView().onNewListFailure(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getFirstPageData() {
        // The pager is reset before fetching, so the request asks for the first page again.
        mSorter.resetCurrPage();
        mCircleList.clear();
        getCircleList();
    }

    @Override
    public void getNextPageData() {
        getCircleList();
    }

    public ArrayList<CircleBean> getLists() {
        return mCircleList;
    }

    @Override
    public void onStart() {

    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }

    public void setLists(ArrayList<CircleBean> list) {
        this.mCircleList = list;
    }
}
