/*
 * Paged list of posts or messages for one circle or person, loaded through CirPresenter. The
 * filters are held in fields and a PaginationParam counter tracks the page. Pull gestures call
 * refresh, which goes back to page 1, or loadMore, which keeps the page. getData builds the
 * request map and picks the endpoint by model. Results come back through setDatas, which replaces
 * or appends, and onLoad, which sets the empty or error state, the end-of-list flag and the next
 * page. EventBus events for sort, refresh and edited posts keep the list in sync, and scroll state
 * is reported to a hosting CirNewsActivity.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.net.NetWorkStatu;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.adapter.CirOrConversationInfoAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.event.PostListRefreshEvent;
import com.evratro.garlarel.ui.circles.event.SortEvent;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.OnVerticalScrollListener;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityView extends BaseCV {

    @BindView(R.id.hotRv)
    XRecycleView hotRv;

    @BindView(R.id.stateView)
    StateView mStateView;

    Unbinder binder;
    private View contentV;
    private CirOrConversationInfoAdapter cirInfoadapter;
    /**
     * circle_id and model stay 0 until the chained setters change them.
     */
    private int type;
    private int circle_id;
    private int model;
    private int sort;
    private PaginationParam pageParam;
    /**
     * Sent with every request and also used to detect the last page.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Kept so the scroll listener can reach the hosting activity.
     */
    private Context ctx;

    public CommunityView(Context ctx, CirPresenter cirPresenter) {
        super(ctx);
        type = 0;
        sort = 0;

        this.cirPresenter = cirPresenter;
        this.ctx = ctx;
        contentV = LayoutInflater.from(ctx).inflate(R.layout.fragment_circles_hot, null);
        binder = ButterKnife.bind(this, contentV);

        // The page counter must exist before any getData call, which reads it.
        resetPageParam();

        cirInfoadapter = new CirOrConversationInfoAdapter(ctx);
        hotRv.setAdapter(cirInfoadapter);
        hotRv.setEnabledEdges(15);// 开启四个方向的拉动
        hotRv.setPullListener(pullListener);
        hotRv.getRecyclerView().setOnScrollListener(new VerticalScrollListener());
        cirInfoadapter.setActionsOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action views carry their CirPostModel as a tag, and the clicked view's id
                // chooses the action.
                CirPostModel dat = (CirPostModel) v.getTag();
                switch (v.getId()) {
                    case R.id.headIv:
                        PersonCenterActivity.Companion.startToPersonCenterActivity(ctx, dat.getUser_id());
                        break;
                    case R.id.zanTv:
                        // A post with is_like 1 sends 0; any other value sends 1.
                        boolean is_like = dat.getIs_like() == 1 ? false : true;//点赞状态取反(新)   0 1
                        cirPresenter.postLike(dat.getId(), 5, model, (is_like ? 1 : 0), dat);
                        break;
                    case R.id.shareTv:
                        // Fills a ShareBean from the post: the title, the id as text, and the
                        // keyword as content. Images are added only when present, and the post
                        // type depends on model.
                        ShareBean shareBean = new ShareBean();
                        shareBean.setTitle(dat.getTitle());
                        shareBean.setContentId(String.valueOf(dat.getId()));
                        shareBean.setContent(dat.getKeyword());
                        if (model == 0) {//0 贴子 1 留言
                            shareBean.setPostType();
                        } else {
                            shareBean.setPostItemType();
                        }
                        if (dat.getImgPaths() != null && dat.getImgPaths().size() > 0) {
                            shareBean.setImgs(dat.getImgPaths());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        cirInfoadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object o) {
                CirPostModel dat = (CirPostModel) o;
                CirPostDetailActivity2.startNewsDetailActivity(ctx, dat.getId(), model, 0);
            }
        });

        //无数据点击重试
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateView.showProgress();
                getData();
            }
        });

        // The constructor itself sends no request, so the progress view stays until a result
        // arrives.
        mStateView.showProgress();//进入页面显示 正在加载
    }

    public CommunityView setType(int type) {
        this.type = type;
        return this;
    }

    public CommunityView setCircle_id(int circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    /**
     * Also tells the adapter the post type, so it must be called after construction.
     */
    public CommunityView setModel(int model) {
        this.model = model;
        this.cirInfoadapter.setPost_type(model);
        return this;
    }

    private CirPresenter cirPresenter;


    /**
     * A top pull refreshes from page 1, and a bottom pull requests the page the counter points to.
     */
    XRecycleView.PullListener pullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction pullAction) {
            refresh();//刷新
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
            loadMore();//加载更多
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortEvent event) {
        // Stores the chosen sort and reloads from the first page.
        sort = event.sort;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostListRefreshEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CirPostModel model) {
        //全部关注
        if (cirInfoadapter.getData() != null) {
            if (!model.isDeleted()) {
                for (MultiItemEntity data : cirInfoadapter.getData()) {
                    CirPostModel cd = (CirPostModel) data;
                    if (cd.getUser_id() == model.getUser_id()) {
                        cd.setIs_follow(model.getIs_follow());
                    }
                }
                for (MultiItemEntity data : cirInfoadapter.getData()) {
                    CirPostModel md = (CirPostModel) data;
                    if (md.getId() == model.getId()) {
                        md.setComment_num(model.getComment_num());
                        md.setIs_like(model.getIs_like());
                        md.setLike_num(model.getLike_num());
                        break;
                    }
                }
            } else {
                cirInfoadapter.getData().remove(model);
            }
        }
        cirInfoadapter.notifyDataSetChanged();
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // On reconnection it requests whatever page the counter currently points to, regardless of
        // what is shown.
        if (statu.isNetWorkConn()) {
            getData();
        }
    }

    @Override
    public void getData() {
        // For example, circle 7 and model 0 on the first page send relation_id=7, relation_type=0,
        // page=1, pageSize=20, type=0 and sort=0.
        Map<String, Object> param = new HashMap<>();//构造参数
        param.put("relation_id", circle_id);
        param.put("relation_type", model);
        param.put("page", pageParam.getCurrentpage());
        param.put("pageSize", pageParam.getPagesize());
        param.put("type", type);
        param.put("sort", sort);

        // Model 0 requests posts; any other value requests the conversation list.
        if (model == 0)
            cirPresenter.getTzList(param);
        else cirPresenter.getConversationList(param);
    }

    private void refresh() {
        // Skipped while the counter reports a load in progress; otherwise it rewinds to page 1
        // before requesting.
        if (!pageParam.isIsloading()) {
            resetPageParam();
            getData();
        }
    }

    @Override
    public void notifyData(Object data) {
        //全部关注
        if (data != null) {
            CirPostModel model = (CirPostModel) data;
            for (MultiItemEntity cirdata : cirInfoadapter.getData()) {
                CirPostModel cd = (CirPostModel) cirdata;
                if (cd.getUser_id() == model.getUser_id()) {
                    cd.setIs_follow(model.getIs_follow());
                }
            }

        }

        cirInfoadapter.notifyDataSetChanged();
    }

    private void loadMore() {
        // Uses the same in-progress guard as refresh, but keeps the page number that onLoad
        // advanced.
        if (!pageParam.isIsloading()) {
            getData();
        }
    }

    private void resetPageParam() {
        // The first call creates page 1 with PAGE_SIZE; later calls only rewind to page 1.
        if (pageParam == null) pageParam = new PaginationParam(1, PAGE_SIZE, true, false, null);
        else pageParam.setCurrentpage(1);
    }

    @Override
    public void setDatas(Object datas) {
        List<MultiItemEntity> rest = new ArrayList<>();

        rest.addAll((List) datas);

        if (cirInfoadapter != null) {
            if (cirInfoadapter.getData() == null) {
                cirInfoadapter.setData(rest);
            } else {
                if (pageParam.getCurrentpage() == 1) {
                    cirInfoadapter.getData().clear();
                }

                cirInfoadapter.getData().addAll(rest);
                cirInfoadapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onLoad(Object result) {
        hotRv.finishAllActionsRun();//结束刷新/加载
        pageParam.setIsloading(false);//加载状态重置为false

        if (result instanceof List) {

            List<MultiItemEntity> srd = (List<MultiItemEntity>) result;//获取泛型结果

            if (pageParam.isFirstPage() && srd.size() == 0) {//第一页且长度为0
                mStateView.showNoData();//显示暂无数据
            } else {
                mStateView.showContentNoAnim();
            }

            //刷新/加载
            if (srd.size() < pageParam.getPagesize()) {
                pageParam.setHasmore(false);//已经到最后一页数据
                hotRv.setHasNoMore();//显示没了
            }

            if (srd.size() > 0) pageParam.inc();//加载完成且集合数量大于0  页码+1

        } else {//错误
            if (cirInfoadapter.getData() == null || cirInfoadapter.getData().size() <= 0) {
                mStateView.showErrorText();
            }
        }
    }

    @Override
    public void reset() {
        // Behaves the same as a pull refresh.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, then releases the bound views.
        super.onDestroy();
        if (binder != null)
            binder.unbind();
    }

    @Override
    public View getView() {
        return contentV;
    }

    @Override
    public void onShow(boolean show) {
    }

    /**
     * Passes scroll direction and edge state to the host only when the context is a
     * CirNewsActivity.
     */
    class VerticalScrollListener extends OnVerticalScrollListener {
        @Override
        public void onScrolledUp() {
            // 滚动到非底部视图往上滚
            if (CommunityView.this.ctx instanceof CirNewsActivity) {
                ((CirNewsActivity) CommunityView.this.ctx).setTop(false);
                ((CirNewsActivity) CommunityView.this.ctx).setBottom(false);
                ((CirNewsActivity) CommunityView.this.ctx).setUp(true);
            }
        }

        @Override
        public void onScrolledDown() {
            // 滚动到非顶部视图往下滚
            if (CommunityView.this.ctx instanceof CirNewsActivity) {
                ((CirNewsActivity) CommunityView.this.ctx).setBottom(false);
                ((CirNewsActivity) CommunityView.this.ctx).setTop(false);
                ((CirNewsActivity) CommunityView.this.ctx).setUp(false);
            }
        }

        @Override
        public void onScrolledToTop() {
            //滚动到视图顶部，往上滚
            if (CommunityView.this.ctx instanceof CirNewsActivity) {
                ((CirNewsActivity) CommunityView.this.ctx).setTop(true);
            }
        }

        @Override
        public void onScrolledToBottom() {
            //滚动到视图底部，往下滚
            if (CommunityView.this.ctx instanceof CirNewsActivity) {
                ((CirNewsActivity) CommunityView.this.ctx).setBottom(true);
            }

        }
    }

}
