/*
 * Loads a paged list of fans or followers for a user, pushes each page to the view, and sends
 * follow or unfollow requests. Paging state lives in the Sorter created in onStart, so onStart
 * must run before refreshList or loadMore. refreshList resets the page and then loads, while
 * loadMore requests the next page from the current state. Only a successful response with an
 * active view advances the current page, so a failed load can be retried for the same page.
 */
package com.evratro.garlarel.ui.personal.fans.presenter;

import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.common.Sorter;
import com.evratro.garlarel.ui.personal.contract.FansContract;
import com.evratro.garlarel.ui.personal.fans.bean.DataBean;

public class FansFollowerPresenter extends FansContract.Presenter {

    private Sorter mSorter;
    private String keyword = "";

    @Override
    public void onStart() {
        mSorter = new Sorter();
    }

    private void getNewList(String topic) {


        // The parameter named topic carries the userId passed to refreshList or loadMore, and
        // keyword is sent as an empty string.
        RetrofitAchieve.fansFollower(topic, mSorter.getNextPage(),
                mSorter.getPageSize(), keyword,new DefaultObserver<DataBean>() {
                    @Override
                    public void onSuccess(ResponseResult<DataBean> responseResult) {
                        try {
                            if (responseResult != null) {
                                if (responseResult.isSuccess() && isViewActive()) {
                                    // Page 1 counts as a refresh: the total count is stored in the
                                    // Sorter for hasMore and the view's list is replaced; any
                                    // later page is appended.
                                    mSorter.setCurrPage(mSorter.getNextPage());
                                    if (mSorter.getCurrPage() == 1) {
                                        mSorter.setCount(responseResult.getData().getCount());
                                        getView().refreshList(responseResult.getData().getCount(), responseResult.getData().getList());
                                    } else {
                                        getView().loadMoreList(responseResult.getData().getCount(), responseResult.getData().getList());
                                    }

                                    if (!mSorter.hasMore()) {//显示没有更多数据了
                                        getView().closeLoadMore();
                                    }
                                } else {
                                    // A failed response, or a successful one arriving after the
                                    // view is gone, is passed on with the server code and message;
                                    // onException then drops it if the view is inactive.
                                    onException(responseResult.getRet(), responseResult.getMsg());
                                }
                            } else {
                                onException(-500, "");
                            }
                        } catch (Exception e) {
                            // Any exception while handling the data, such as a null data body, is
                            // reported as -501, and a null response as -500.
                            onException(-501, "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(int code, String msg) {
                        if (isViewActive())
                            getView().onFailure(code, msg);
                    }
                });




    }

    @Override
    public void refreshList(String userId) {
        mSorter.resetCurrPage();
        getNewList(userId);
    }

    @Override
    public void loadMore(String userId) {
        getNewList(userId);
    }


    /*关注*/
    public void followAll(int follow_id,String from_tab){
        // from_tab is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before any request is made; this call differs from followCancel
        // only in passing 1 where followCancel passes 0.
        GarlaRelManager.getCollectionManager().toFollowOnOff(follow_id, Integer.valueOf(from_tab), 1, new CallImp() {
            @Override
            public void onSuccess() {
                getView().Subscribed();
            }

            @Override
            public void onException() {
            }
        });
    }

    /*取消关注*/
    public void followCancel(int follow_id,String from_tab) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(follow_id, Integer.valueOf(from_tab), 0, new CallImp() {
            @Override
            public void onSuccess() {
                getView().CancelSuccess();
            }
            @Override
            public void onException() {
            }
        });
    }
}
