/*
 * Pages through the user's comments with a Sorter that holds the current page and page size.
 * refreshList resets the sorter and asks for the next page, loadMore asks only while the sorter
 * reports more pages, and each reply either replaces or extends the view's list. onStart must run
 * before any other method, since it creates the Sorter they all use.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.common.Sorter;
import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.garlarel.ui.personal.contract.CriticismContract;

/**
 * 我的评论
 */

public class CriticismPresenter extends CriticismContract.Presenter {

    @Override
    public void onStart() {
        mSorter = new Sorter();
    }

    private Sorter mSorter;

    public void setResetCurrPage(){
        mSorter.resetCurrPage();
    }
    public void myComments(String key) {
        RetrofitAchieve.myComments(mSorter.getNextPage(), mSorter.getPageSize(), key, new DefaultObserver<CriticismBean>() {
            @Override
            public void onSuccess(ResponseResult<CriticismBean> result) {
                try {
                    if (result != null) {
                        if (result.isSuccess()) {
                            if (isViewActive()) {
                                // The current page is updated only after a successful reply, so a
                                // failed request leaves it unchanged; once set, page 1 means a
                                // fresh list to replace and any other page is appended.
                                mSorter.setCurrPage(mSorter.getNextPage());
                                if (mSorter.getCurrPage() == 1) {
                                    getView().refreshList(1,result.getData().getList());
                                } else {
                                    getView().loadMoreList(1,result.getData().getList());
                                }
                                // 加载完所有的数据，就关闭加载更多
                                if (!mSorter.hasMore()) {
                                    getView().closeLoadMore();
                                }
                            }
                        } else {
                            onException(result.getRet(), result.getMsg());
                        }
                    } else {
                        // -500 marks a null response and -501 an exception thrown while handling
                        // it, such as getData returning null; both reach the view through
                        // onFailure.
                        onException(-500, "");
                    }
                } catch (Exception e) {
                    onException(-501, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailure(ret, msg);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        mSorter.resetCurrPage();
        myComments("");
    }

    @Override
    public void loadMore() {
        if (mSorter.hasMore()) {
            myComments("");
        } else {
            getView().closeLoadMore();
        }
    }
}
