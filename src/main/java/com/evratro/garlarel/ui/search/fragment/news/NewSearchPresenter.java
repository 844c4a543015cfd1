/*
 * Keeps the article search results for one keyword in a single list and fills it page by page from
 * the search request. getFirstPageData resets paging and empties the list, and getNextPageData
 * asks for the following page; both go through getNewList. On success the first page replaces the
 * list and later pages are appended, then the view is told to redraw, and to stop loading more
 * when a page is short. The list object itself is handed out by getNewLists, so an adapter built
 * on it sees every change here once it is notified. The keyword from setKeyWord is read on each
 * request.
 */
package com.evratro.garlarel.ui.search.fragment.news;

import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 搜索文章搜索的数据
 */
public class NewSearchPresenter extends SearchListContract.Presenter {


    /**
     * Shared by reference with whoever calls getNewLists. setNewLists swaps in another instance,
     * after which holders of the old list no longer see updates.
     */
    private ArrayList<NewInfoBean> mNewLists = new ArrayList<>();
    /**
     * Only stored and returned through its getter and setter; nothing in this class reads it.
     */
    private ChannelPageBean mChannelPageBean = null;

    private String keyWord;

    public NewSearchPresenter() {

    }

    /**
     * 删除数据中的缺陷数据
     */
    private void removeBadData() {
        // Keeps only layout types 0 to 3. After a removal, i is stepped back so the item that
        // shifts into slot i is checked too: for types [5, 4, 1] the 5 goes, the 4 moves to index
        // 0 and is checked and removed, and the 1 stays.
        for (int i = 0; i < mNewLists.size(); i++) {
            NewInfoBean newInfoBean = mNewLists.get(i);
            int itemType = newInfoBean.getLayout_type();
            if (itemType < 0 || itemType > 3) {
                mNewLists.remove(newInfoBean);
                i--;
            }
        }
    }

    /**
     * 从服务器获取新闻列表
     */
    public void getNewList() {
        // mSorter is updated only after a successful response (markCurrPage below), so a failed
        // call leaves it unmarked and the next call asks getNextPage again.
        HomeRetrofit.searchArticle(keyWord, mSorter.getNextPage(), new DefaultObserver<List<NewInfoBean>>() {

            @Override
            public void onSuccess(ResponseResult<List<NewInfoBean>> responseInfo) {
                try {
                    if (responseInfo != null && responseInfo.isSuccess()) {
                        // When the view is no longer active the response is dropped and the page
                        // is not marked.
                        if (isViewActive()) {
                            mSorter.markCurrPage();
                            // The first page replaces the whole list, and any later page is
                            // appended to it.
                            if (mSorter.getCurrPage() == 1) {
                                mNewLists.clear();
                                mNewLists.addAll(responseInfo.getData());
                            } else {
                                mNewLists.addAll(responseInfo.getData());
                            }
                            getView().notifyLoadMoreUI();
                            // A page with fewer than 20 items counts as the last one: for example,
                            // 12 items close loading. A page of exactly 20 leaves loading open,
                            // and the next request decides.
                            if (responseInfo.getData().size() < 20) {
                                getView().closeLoadMore();
                            }
                        }
                    } else {
                        // Failure responses go to the same onException that reports errors to the
                        // view.
                        onException(responseInfo.getRet(), responseInfo.getMsg());
                    }
                } catch (Exception ex) {
                    // Any exception while handling the response, including one thrown from the
                    // view callbacks, is reported as code -501 with an empty message.
                    onException(-501, "");
                    ex.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException");
                    getView().onNewListFailure(code, msg);
                }
            }
        });

    }


    /**
     * 关注作者
     */
    public void subscribAuthor(int userId, CallImp callImp) {
        // Passes the author id with two fixed arguments of 1. The outcome goes only to callImp;
        // the list is not changed here.
        GarlaRelManager.getCollectionManager().toFollowOnOff(userId, 1, 1, callImp);
    }

    @Override
    public void getFirstPageData() {
        // Paging is reset before the request so that getNewList asks from the reset page rather
        // than continuing the old one.
        mSorter.resetCurrPage();
        mNewLists.clear();
        getNewList();
    }

    @Override
    public void getNextPageData() {
        getNewList();
    }

    @Override
    public void onStart() {

    }


    public ArrayList<NewInfoBean> getNewLists() {
        return mNewLists;
    }

    public void setRemoveUserId(int userId) {
        // Removes every article by this author, not just the first. Index-based remove plus i--
        // re-checks the item that shifts into slot i.
        for (int i = 0; i < mNewLists.size(); i++) {
            NewInfoBean info = mNewLists.get(i);
            if (info.getAuthor_id() == userId) {
                mNewLists.remove(i);
                i--;
            }
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }

    public void setNewLists(ArrayList<NewInfoBean> newLists) {
        this.mNewLists = newLists;
    }

    public void setChannelPageBean(ChannelPageBean channelPageBean) {
        this.mChannelPageBean = channelPageBean;
    }

}
