/*
 * Loads post search results page by page for the keyword the fragment sets, and keeps them in one
 * list that the fragment and adapter display. getFirstPageData resets the pager and empties the
 * list before it requests; getNextPageData requests the pager's next page. On success the page is
 * marked, HTML tags are stripped from the content, and the list is replaced on page 1 or extended
 * otherwise. The view is then told to redraw, and when a page has fewer than 20 posts, to stop
 * loading more.
 */
package com.evratro.garlarel.ui.search.fragment.post;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.mvpbase.mvputils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class PostSearchPresenter extends SearchListContract.Presenter {

    private ArrayList<CirPostModel> mPostList = new ArrayList<>();
    private ChannelPageBean mChannelPageBean = null;
    private String keyWord;

    @Override
    public void onStart() {

    }

    public void getSearchPost() {
        try {
            HomeRetrofit.searchPost(keyWord, mSorter.getNextPage(), new DefaultObserver<List<CirPostModel>>() {
                @Override
                public void onSuccess(ResponseResult<List<CirPostModel>> t) {
                    try {
                        if (null != t && t.isSuccess()) {
                            // A response that arrives after the view is gone is dropped, and its
                            // page is not marked.
                            if (isViewActive()) {
                                mSorter.markCurrPage();
                                for (CirPostModel bean : t.getData()) {
                                    //防止富文本没去除
                                    bean.setContent(HtmlUtil.delHTMLTag(bean.getContent()));
                                }
                                // Page 1 replaces the list; any later page is appended to it.
                                if (mSorter.getCurrPage() == 1) {
                                    mPostList.clear();
                                    mPostList.addAll(t.getData());
                                } else {
                                    mPostList.addAll(t.getData());
                                }
                                getView().notifyLoadMoreUI();
                                // 20 is treated as the page size: a page of 20 keeps load more on,
                                // while a page of 7 ends it. The redraw happens before the close.
                                if (t.getData().size() < 20) {
                                    //当前加载的数量已经不足每页要求的数量
                                    getView().closeLoadMore();
                                }
                            }

                        } else {
                            // Any exception while handling the response, including one from a null
                            // result, is reported below as code -501 with an empty message.
                            onException(t.getRet(), t.getMsg());
                        }
                    } catch (Exception e) {
                        onException(-501, "");
                        e.printStackTrace();

                    }

                }

                @Override
                public void onException(int code, String errorMsg) {
                    // Failures are passed on only while the view is active, so the fragment can
                    // finish its refresh indicator.
                    if (isViewActive()) {
                        LogUtil.i("NewListFragment", "onException");
                        getView().onNewListFailure(code, errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFirstPageData() {
        // The pager is reset and the list emptied before the request, so page 1 starts from an
        // empty list even if the request fails.
        mSorter.resetCurrPage();
        mPostList.clear();
        getSearchPost();
    }

    @Override
    public void getNextPageData() {
        getSearchPost();
    }

    public ArrayList<CirPostModel> getLists() {
        return mPostList;
    }

    public void setKeyWord(String key_word) {
        keyWord = key_word;
    }

    public ChannelPageBean getChannelPageBean() {
        return mChannelPageBean;
    }

    public void setNewLists(ArrayList<CirPostModel> mLists) {
        this.mPostList = mLists;
    }

    public void setChannelPageBean(ChannelPageBean mChannelPageBean) {
        this.mChannelPageBean = mChannelPageBean;
    }
}
