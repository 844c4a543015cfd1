/*
 * Shows one user's posts as a paged, pull-to-refresh list inside a person-center screen. The
 * constructor inflates and binds the layout, installs the adapter, the click, scroll and pull
 * listeners, and shows a progress state, but requests no data itself. getData sets the loading
 * flag and asks CirPresenter for the current page; setDatas puts a page of posts into the adapter,
 * and onLoad clears the flag, advances or closes paging, or shows an error. A PaginationParam
 * shared by these methods holds the page number and the loading and has-more flags. CirPostModel
 * events merge changes made elsewhere into the posts already shown.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.adapter.PostlistAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.view.OnVerticalScrollListener;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPostView extends BaseCV {
    private final String TAG = PersonalPostView.class.getSimpleName();
    @BindView(R.id.listRv)
    XRecycleView listRv;
    private Context ctx;
    private CirPresenter cirPresenter;
    private View contentV;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;
    private int model;
    private int uid;
    private PaginationParam pageParam;
    /**
     * onLoad compares each page's size with this; a shorter page ends paging.
     */
    private final int PAGE_SIZE = 20;
    Unbinder binder;
    private PostlistAdapter postlistAdapter;

    public PersonalPostView setModel(int model) {
        this.model = model;
        return this;
    }

    public PersonalPostView setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Runs on the main thread. The first pass copies the follow state to every post by the same
     * author, because following applies to the user and not to one post. The second pass copies
     * the counters, the like state and the collection state to the single post with the same id,
     * and stops at the first match. Both passes expect the adapter to already hold a list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CirPostModel model) {
        for (CirPostModel model1 : postlistAdapter.getData()) {
            if (model1.getUser_id() == model.getUser_id()) {
                model1.setIs_follow(model.getIs_follow());
            }
        }
        for (CirPostModel model1 : postlistAdapter.getData()) {
            if (model1.getId() == model.getId()) {
                model1.setComment_num(model.getComment_num());
                model1.setLike_num(model.getLike_num());
                model1.setIs_like(model.getIs_like());
                model1.setIs_collect(model.isIs_collection());
                break;
            }
        }
        postlistAdapter.notifyDataSetChanged();
    }

    public PersonalPostView(final Context ctx, CirPresenter cirPresenter) {
        super(ctx);
        this.ctx  = ctx;
        this.cirPresenter = cirPresenter;
        resetPageParam();
        contentV = LayoutInflater.from(ctx).inflate(R.layout.fragment_person_center, null);
        // The Unbinder is kept so that onDestroy can release the bound views.
        binder = ButterKnife.bind(this, contentV);
        postlistAdapter = new PostlistAdapter(ctx);
        listRv.setAdapter(postlistAdapter);
        postlistAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                CirPostModel listBean = (CirPostModel) item;
                CirPostDetailActivity2.startNewsDetailActivity(ctx, listBean.getId(), listBean.getPost_type(),0);
            }
        });
        // Scroll changes are reported to the hosting activity through VerticalScrollListener.
        listRv.getRecyclerView().setOnScrollListener(new VerticalScrollListener());
        // all four pull edges
        listRv.setEnabledEdges(15);
        listRv.setPullListener(pullListener);
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests currentpage again, unchanged, because a failed load does not
                // advance it.
                mStateView.showProgress();
                getData();
            }
        });
        // Progress stays visible until setDatas shows content or the empty state, or onLoad shows
        // an error.
        mStateView.showProgress();
    }


    XRecycleView.PullListener pullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction pullAction) {
            refresh();
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
            loadMore();
        }
    };

    /**
     * Ignored while a request is in flight; otherwise paging goes back to page 1, so setDatas will
     * replace the list rather than append to it.
     */
    private void refresh() {
        if (!pageParam.isIsloading()) {
            resetPageParam();
            getData();
        }
    }

    /**
     * Requests whatever page onLoad last advanced to, for example page 2 after a full first page.
     */
    private void loadMore() {
        if (!pageParam.isIsloading()) {
            getData();
        }
    }

    /**
     * The first call, made from the constructor, creates the pagination state at page 1 with
     * PAGE_SIZE; later calls reset that same object in place, so the other methods keep sharing
     * one instance.
     */
    private void resetPageParam() {
        if (null == pageParam) {
            pageParam = new PaginationParam(1, PAGE_SIZE,true,false,null);
        } else {
            pageParam.reset();
        }
    }

    /**
     * Expects a List of CirPostModel. The empty state is shown only when page 1 is empty; an empty
     * later page keeps the content visible. A list is handed to the adapter as-is when the adapter
     * has none; otherwise page 1 clears the old posts and any other page appends. The page check
     * reads currentpage, so for a refresh this must run before onLoad advances it, or page 1 would
     * be appended to the old posts.
     */
    @Override
    public void setDatas(Object data) {
        List<CirPostModel> listBeanList = (List<CirPostModel>) data;
        if(pageParam.getCurrentpage()==1 && listBeanList.size() == 0){
            mStateView.showNoData();
        }else{
            mStateView.showContentNoAnim();
        }
        if (postlistAdapter != null) {
            if (postlistAdapter.getData() == null) {
                postlistAdapter.setData(listBeanList);
            }else {
                if (pageParam.getCurrentpage() == 1) {
                    postlistAdapter.getData().clear();
                }
                postlistAdapter.getData().addAll(listBeanList);
                postlistAdapter.notifyDataSetChanged();
            }
            }
    }

    @Override
    public View getView() {
        return contentV;
    }

    @Override
    public void getData() {
        // The flag set here blocks refresh and loadMore until onLoad clears it.
        pageParam.setIsloading(true);
        cirPresenter.getUserPagePost(uid,pageParam.getCurrentpage(), pageParam.getPagesize());
    }

    private void finishRefresh() {
        listRv.finishAllActionsRun();
    }


    /**
     * A List means success. A page shorter than the page size, for example 7 of 20, ends paging
     * and tells the list view. Any non-empty page advances currentpage, so 20 posts on page 1 make
     * the next loadMore ask for page 2. Any other value counts as a failure, and the error state
     * appears only when no posts are shown yet.
     */
    @Override
    public void onLoad(Object data) {
        // After onDestroy has unbound the views, listRv is null; the loading flag is then not
        // cleared here.
        if (listRv != null) {
            finishRefresh();
            pageParam.setIsloading(false);
        }
        if (data instanceof List) {
            List<CirPostModel> myCirclesList = (List<CirPostModel>) data;
            if (myCirclesList.size() < pageParam.getPagesize()) {
                pageParam.setHasmore(false);
                if (listRv != null) {
                    listRv.setHasNoMore();
                }
            }
            if (myCirclesList.size() > 0) {
                pageParam.inc();
            }
        } else {
            if (mStateView != null && (postlistAdapter.getData() == null || postlistAdapter.getData().size() <= 0)) {
                mStateView.showErrorText();
            }
        }
    }

    @Override
    public void reset() {
        refresh();
    }

    @Override
    public void notifyData(Object data) {

    }

    @Override
    public void onShow(boolean isLoadedData) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    /**
     * Reports scroll direction and top or bottom arrival to the hosting PersonCenterActivity;
     * under any other context every callback does nothing.
     */
    class VerticalScrollListener extends OnVerticalScrollListener {

        @Override
        public void onScrolledUp() {
            if (ctx instanceof PersonCenterActivity) {
                ((PersonCenterActivity) ctx).setTop(false);
                ((PersonCenterActivity) ctx).setUp(true);
            }
        }

        @Override
        public void onScrolledDown() {
            if (ctx instanceof PersonCenterActivity) {
                ((PersonCenterActivity) ctx).setBottom(false);
                ((PersonCenterActivity) ctx).setUp(false);
            }

        }

        @Override
        public void onScrolledToTop() {
            if (ctx instanceof PersonCenterActivity) {
                ((PersonCenterActivity) ctx).setTop(true);
            }
        }

        @Override
        public void onScrolledToBottom() {
            if (ctx instanceof PersonCenterActivity) {
                ((PersonCenterActivity) ctx).setBottom(true);
            }
        }
    }


}
