/*
 * Pages through the user's feedback records, filtered by q. A Sorter holds the paging state and is
 * created only in onStart, so onStart must run before refreshList or loadMore. refreshList resets
 * the Sorter and loads again; loadMore fetches the next page unless the Sorter reports no more.
 * Each success either replaces or appends to the view's list, and each failure ends in onFailure
 * with a code.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.common.Sorter;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.garlarel.ui.personal.contract.FeedbackRecordContract;

public class FeedbackRecordPresenter extends FeedbackRecordContract.Presenter {

    private Sorter mSorter;

    @Override
    public void onStart() {
        mSorter=new Sorter();
    }

    public void feedBackRecord(String q) {
        RetrofitAchieve.feedBackRecord(q,mSorter.getNextPage(),mSorter.getPageSize(), new DefaultObserver<FeedbackRecordBean>() {
            @Override
            public void onSuccess(ResponseResult<FeedbackRecordBean> feedbackRecordBeanResponseResult) {
                // The page is recorded in the Sorter only when the response succeeds and the view
                // is active. A failed load leaves the next page unchanged, so a retry requests the
                // same page.
                try {
                    if (feedbackRecordBeanResponseResult != null) {
                        if (feedbackRecordBeanResponseResult.isSuccess()) {
                            if (isViewActive()) {
                                mSorter.setCurrPage(mSorter.getNextPage());
                                // When the page just loaded is 1, it replaces the list; any later
                                // page is appended.
                                if (mSorter.getCurrPage() == 1) {
                                    getView().refreshList(1, feedbackRecordBeanResponseResult.getData().getList());
                                } else {
                                    getView().loadMoreList(1, feedbackRecordBeanResponseResult.getData().getList());
                                }
                                if (!mSorter.hasMore()) {
                                    getView().closeLoadMore();
                                }
                            }
                        } else {
                            // A response the server marks as unsuccessful goes through the same
                            // failure path with the server's own ret and message.
                            onException(feedbackRecordBeanResponseResult.getRet(), feedbackRecordBeanResponseResult.getMsg());
                        }
                    } else {
                        // -500 marks a missing response. -501 below marks an exception thrown
                        // while handling the response, for example when data is null and getList
                        // fails.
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
    public void refreshList(String q) {
        mSorter.resetCurrPage();
        feedBackRecord(q);
    }

    @Override
    public void loadMore(String q) {
        // Closes the view's load-more indicator instead of requesting pages past the last one.
        if(!mSorter.hasMore()) {getView().closeLoadMore(); return;}
        feedBackRecord(q);
    }
}
