/*
 * Keeps a paged list of PrivacyListBean items and reloads it after a cancel request.
 * getFirstPageData resets the paging state in mSorter, clears mList and fetches. getNextPageData
 * fetches again only while mSorter reports more pages, and otherwise closes load-more on the view.
 * Each successful fetch appends to mList, the same list getLists hands out, and getPrivacyCancel
 * restarts from the first page once the server accepts the cancel. Failures on either request
 * reach the view through onNewListFailure.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.personal.bean.PrivacyListBean;
import com.evratro.garlarel.ui.personal.contract.PrivacyListContract;

import java.util.ArrayList;
import java.util.List;

public class PrivacyListPresenter extends PrivacyListContract.Presenter{
    /**
     * Grows across pages; it is cleared only on a first-page load or after a successful cancel,
     * and setLists replaces it outright.
     */
    private ArrayList<PrivacyListBean> mList = new ArrayList<>();
    private ChannelPageBean mChannelPageBean = null;
    // 关键词
    private String keyWord;

    @Override
    public void onStart() {
    }

    public void getPrivacyCancel(int id){
        RetrofitAchieve.getPrivacyCancel(id, 1,new DefaultObserver<List<PrivacyListBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<PrivacyListBean>> response) {
                try {
                    if(response != null && response.isSuccess()){
                        // Same reset as getFirstPageData, so the list is rebuilt from the first
                        // page instead of appending to the old pages.
                        mSorter.resetCurrPage();
                        mList.clear();
                        getPrivacyList();
                    }else{
                        // A null response also lands here: the getRet call throws, and the catch
                        // below reports code -501 with an empty message.
                        onException(response.getRet(),response.getMsg());
                    }
                } catch (Exception e) {
                    onException(-501,"");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String e) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException");
                    getView().onNewListFailure(code, e);
                }
            }
        });
    }
    public void getPrivacyList() {
        RetrofitAchieve.getPrivacyList(1,new DefaultObserver<List<PrivacyListBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<PrivacyListBean>> response) {
                try {
                    if(response != null && response.isSuccess()){
                        if (isViewActive()) {
                            // Paging and the list advance only while the view is active, so a
                            // reply that arrives after the view is gone is dropped.
                            mSorter.markCurrPage();
                            mList.addAll(response.getData());
                            getView().notifyLoadMoreUI();
                            // After the new rows are shown, the footer is closed when mSorter
                            // reports no further page.
                            if (!mSorter.hasMore()) {
                                getView().closeLoadMore();
                            }
                        }
                    }else{
                        onException(response.getRet(),response.getMsg());
                    }
                } catch (Exception e) {
                    onException(-501,"");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String e) {
                if (isViewActive()) {
                    LogUtil.i("NewListFragment", "onException");
                    getView().onNewListFailure(code, e);
                }
            }
        });
    }

    @Override
    public void getFirstPageData() {
        mSorter.resetCurrPage();
        mList.clear();
        getPrivacyList();
    }

    @Override
    public void getNextPageData() {
        // When no page remains this only closes load-more; no request is sent.
        if (mSorter.hasMore()) {
            getPrivacyList();
        } else {
            getView().closeLoadMore();
        }
    }

    public ArrayList<PrivacyListBean> getLists() {
        return mList;
    }

    public void setLists(ArrayList<PrivacyListBean> lists) {
        this.mList = lists;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }



}
