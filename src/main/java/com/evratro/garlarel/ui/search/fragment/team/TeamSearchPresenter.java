/*
 * Loads team search results page by page for the stored keyword and collects them in one list that
 * the fragment's adapter reads directly. getFirstPageData resets the page counter and empties the
 * list before fetching. getNextPageData fetches the next page. Both go through getCircleList,
 * which reports back through the view's callbacks.
 */
package com.evratro.garlarel.ui.search.fragment.team;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;

import java.util.ArrayList;
import java.util.List;

public class TeamSearchPresenter extends SearchListContract.Presenter {

    private ArrayList<TeamBean> mCircleList = new ArrayList<>();

    private ChannelPageBean mChannelPageBean = null;

    private String keyWord;

    @Override
    public void onStart() {
    }

    public void getCircleList() {
        LogUtil.i("55555", "3 " + keyWord);
        // The page number comes from mSorter. It is marked as current only after a successful
        // response while the view is active.
        HomeRetrofit.searchTeam(keyWord, mSorter.getNextPage(), new DefaultObserver<List<TeamBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<TeamBean>> responseResult) {
                try {
                    if (responseResult == null || !responseResult.isSuccess()) {
                        onException(responseResult.getRet(), responseResult.getMsg());
                    } else if (isViewActive()) {
                        mSorter.markCurrPage();
                        // Page one replaces the list contents and later pages append to it. Both
                        // work on the same list object, so the references held by the adapter and
                        // notView keep seeing the results.
                        if (mSorter.getCurrPage() == 1) {
                            mCircleList.clear();
                            mCircleList.addAll(responseResult.getData());
                        } else {
                            mCircleList.addAll(responseResult.getData());
                        }
                        getView().notifyLoadMoreUI();
                        // A page with fewer than 20 items is treated as the last. For example, 12
                        // results on page one fill the list and then stop load-more.
                        if (responseResult.getData().size() < 20) {
                            getView().closeLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, including a missing data list, is
                    // reported as failure code -501.
                    onException(-501, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException");
                    getView().onNewListFailure(ret, msg);
                }
            }
        });
    }

    @Override
    public void getFirstPageData() {
        mSorter.resetCurrPage();
        mCircleList.clear();
        getCircleList();
    }

    @Override
    public void getNextPageData() {
        getCircleList();
    }

    public ArrayList<TeamBean> getLists() {
        return mCircleList;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }

    public void setLists(ArrayList<TeamBean> list) {
        mCircleList = list;
    }

}
