/*
 * Loads user search results page by page for the stored keyword into one list that the fragment's
 * adapter and empty view display, and sends follow and unfollow requests. getFirstPageData resets
 * paging and empties the list, and getNextPageData fetches the following page. getUserList merges
 * each successful response and tells the view to redraw. A successful follow or unfollow resets
 * paging and fetches again, so rows show the server's new follow state. setKeyWord must run before
 * fetching, since every request uses the stored keyword.
 */
package com.evratro.garlarel.ui.search.fragment.user;

import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;

import java.util.ArrayList;
import java.util.List;

public class UserSearchPresenter extends SearchListContract.Presenter {
    private String keyWord;
    /**
     * This instance is handed out by getLists and held by the adapter and the empty view, so it is
     * cleared and refilled in place.
     */
    private ArrayList<FansSearchBean> mUserList = new ArrayList<>();
    private ChannelPageBean mChannelPageBean = null;

    @Override
    public void onStart() {

    }

    /**
     * 关注
     */
    public void followAll(int objectId, final String type) {
        // The third argument 1 requests a follow, and 0 in followCancel an unfollow. type is
        // parsed with Integer.valueOf, so a non-numeric string throws NumberFormatException.
        GarlaRelManager.getCollectionManager().toFollowOnOff(objectId, Integer.valueOf(type), 1, new CallImp() {
            @Override
            public void onSuccess() {
                // 刷新列表
                mSorter.resetCurrPage();
                // Reloads from the reset page like getFirstPageData but without clearing first, so
                // old rows stay visible until the response arrives.
                getUserList();
            }

            @Override
            public void onException() {
            }
        });
    }

    /**
     * 取消关注
     */
    public void followCancel(int objectId, final String type) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(objectId, Integer.valueOf(type), 0, new CallImp() {
            @Override
            public void onSuccess() {
                // 刷新列表
                mSorter.resetCurrPage();
                getUserList();
            }

            @Override
            public void onException() {
            }
        });
    }



    public void getUserList() {
        HomeRetrofit.searchUser(keyWord, mSorter.getNextPage(), new DefaultObserver<List<FansSearchBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<FansSearchBean>> response) {
                try {
                    if (response != null && response.isSuccess()) {
                        // Results that arrive after the view is gone are dropped, and the page is
                        // not marked.
                        if (isViewActive()) {
                            mSorter.markCurrPage();
                            // Page 1 replaces the list and later pages append; for example, 20
                            // results on page 2 extend 20 rows to 40.
                            if (mSorter.getCurrPage() == 1) {
                                mUserList.clear();
                                mUserList.addAll(response.getData());
                            } else {
                                mUserList.addAll(response.getData());
                            }
                            getView().notifyLoadMoreUI();
                            // A page shorter than 20 counts as the last: 13 results end load more,
                            // while exactly 20 leave it on for another request.
                            if (response.getData().size() < 20) {
                                getView().closeLoadMore();
                            }
                        }
                    } else {
                        onException(response.getRet(), response.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a null response or null
                    // data, is reported as code -501 with an empty message.
                    onException(-501, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException" + code + "  " + msg);
                    getView().onNewListFailure(code, msg);
                }
            }
        });
    }

    @Override
    public void getFirstPageData() {
        mSorter.resetCurrPage();
        mUserList.clear();
        getUserList();
    }

    @Override
    public void getNextPageData() {
        getUserList();
    }

    public ArrayList<FansSearchBean> getLists() {
        return mUserList;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }

    /**
     * Replaces the reference only; the adapter and empty view keep the list they got from
     * getLists.
     */
    public void setNewLists(ArrayList<FansSearchBean> userList) {
        this.mUserList = userList;
    }

    public void setChannelPageBean(ChannelPageBean mChannelPageBean) {
        this.mChannelPageBean = mChannelPageBean;
    }
}
