/*
 * Shows the "hot" post list as a pull-to-refresh page: cached results are drawn first, then a
 * network refresh asks the shared presenter for page one and for banners. Results come back
 * through setDatas, which builds the adapter rows (an optional banner row plus posts), and through
 * onLoad, which ends the pull animation, clears the loading flag and advances the page number.
 * pageParam is the shared paging state: refresh resets it to page one, loadMore reuses the current
 * page, and both do nothing while a request is in flight. EventBus events patch the like, follow
 * and collect state of loaded posts in place.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.adapter.CirHotListAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.circles.response.Banner;
import com.evratro.garlarel.ui.circles.response.CirHotBean;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * --热门
 */
public class HotView extends BaseCV {

    @BindView(R.id.hotRv)
    XRecycleView hotRv;

    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    private CirPresenter cirPresenter;
    private View contentV;
    private PaginationParam pageParam;
    /**
     * Also the last-page threshold: a response shorter than this ends paging.
     */
    private final int PAGE_SIZE=20;

    private QMUIContinuousNestedTopDelegateLayout mTopDelegateLayout;
    Unbinder binder;
    private CirHotListAdapter hotadapter;

    public HotView(Context ctx,CirPresenter cirPresenter) {
        super(ctx);
        this.cirPresenter=cirPresenter;
        // Must run first, because initCache and reset below both read pageParam.
        resetPageParam();
        contentV= LayoutInflater.from(ctx).inflate(R.layout.fragment_circles_hot,null);
        binder= ButterKnife.bind(this,contentV);
        hotadapter=new CirHotListAdapter(ctx);
        hotadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Any data that is not a CirHotBean, such as a Banner row, is ignored, so only
                // post rows open the detail screen.
                if (data instanceof CirHotBean) {
                    CirHotBean bean=(CirHotBean)data;
                    CirPostDetailActivity2.startNewsDetailActivity(ctx,bean.getId(),bean.getPost_type(),0);
                }
            }
        });
        hotRv.setAdapter(hotadapter);
        // pullListener is set by a field initializer, so it is already assigned when the
        // constructor body reaches this call.
        hotRv.setPullListener(pullListener);
        initStateView();
        // Cache first, then reset starts a network refresh, so saved content can show until the
        // fresh page replaces it.
        initCache();
        reset();
    }

    private void initCache(){
        // The anonymous TypeToken subclass keeps the generic type so the cached object can be
        // rebuilt as GetHotListResult; a null result skips display.
        GetHotListResult result=(GetHotListResult) getCache(new TypeToken<GetHotListResult>(){}.getType());
        if (result!=null) {
            // In the constructor pageParam is at page one and the adapter is still empty, so
            // setDatas treats this as a first page and saves it back to the cache.
            setDatas(result);
        }
    }

    /**
     * Replaces the banner row rather than adding a second one: any existing Banner entity is
     * removed and the new one goes to index 0, so it always leads the list. An empty or null
     * banner list is still inserted here, unlike setDatas, which skips empty banners.
     */
    public void refreshBanner(List<BannerBean> banners){
        LogUtil.i(TAG,"热门---显示banner");
        List<MultiItemEntity> datas=hotadapter.getData();
        if (datas==null) {
            datas=new ArrayList<>();
        }
        Banner banner = new Banner();
        banner.setBanner(banners);
        if (datas.size()>0) {
            for (MultiItemEntity entity:datas) {
                if (entity instanceof Banner) {
                    // Breaking right after the removal stops the for-each before its iterator sees
                    // the modified list, which would otherwise throw
                    // ConcurrentModificationException.
                    datas.remove(entity);
                    break;
                }
            }
        }
        datas.add(0,banner);
        hotadapter.setData(datas);
    }

    /**
     * Retry shows the spinner again and repeats getData with the current page, without resetting
     * paging.
     */
    private void initStateView() {
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getData();
            }
        });
    }

    XRecycleView.PullListener pullListener=new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction pullAction) {
            refresh();
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
            loadMore();
        }
    };

    private void refresh(){
        // While a request is running a second pull is ignored, so two requests for the same page
        // cannot overlap.
        if(!pageParam.isIsloading()){
            resetPageParam();
            getData();
        }
    }

    private void loadMore(){
        if (!pageParam.isIsloading()) {
            getData();
        }
    }

    /**
     * The first call builds the state at page one with PAGE_SIZE and more pages expected; later
     * calls reset the same object in place.
     */
    private void resetPageParam(){
        if (pageParam==null) {
            pageParam=new PaginationParam(1,PAGE_SIZE,
                    true,false,null);
        } else {
            pageParam.setCurrentpage(1);
            pageParam.setIsloading(false);
            pageParam.setHasmore(true);
        }
    }

    /**
     * Turns one page of results into rows. The banner row is built only on the first page and only
     * when the response has banners. Each post gets type 1 before being added, since
     * MultiItemEntity rows are told apart by their type.
     */
    @Override
    public void setDatas(Object data) {
        GetHotListResult result=(GetHotListResult) data;
        List<MultiItemEntity> datas=new ArrayList<>();
        if (pageParam.isFirstPage()) {
            Banner banner = new Banner();
            banner.setBanner(result.getBanner());
            if (result.getBanner() != null && result.getBanner().size() > 0) {
                datas.add(banner);
            }
        }
        for (CirHotBean bean:result.getList()) {
            bean.setType(1);
            datas.add(bean);
        }

        if (hotadapter != null) {
            // An adapter with no list yet takes this page as its list, and the page goes to the
            // cache.
            if (hotadapter.getData() == null) {
                hotadapter.setData(datas);
                mStateView.showContentNoAnim();
                setCache(result);
            } else {
                // Page one replaces the current rows and the cache; other pages append. The test
                // relies on currentpage still being 1, that is, on setDatas running before onLoad
                // advances the page.
                if (pageParam.getCurrentpage()==1) {
                    hotadapter.getData().clear();
                    setCache(result);
                }
                hotadapter.getData().addAll(datas);
                hotadapter.notifyDataSetChanged();
                mStateView.showContentNoAnim();
            }
        }
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu event) {
        // After the network comes back, an empty list is reloaded automatically; a populated list
        // is left alone.
        if (event.isNetWorkConn() && !hasData()) {
            getData();
        }
    }

    private boolean hasData(){
        return hotadapter!=null&&hotadapter.getData()!=null&&hotadapter.getData().size()>0;
    }

    @Override
    public View getView() {
        return contentV;
    }

    @Override
    public void onShow(boolean first) {
        // Only the first show of an empty view reloads; later shows keep what is displayed.
        if (first && !hasData()) {
            initCache();
            reset();
        }
    }

    @Override
    public void getData() {
        // Marked loading before the request goes out, so pulls that arrive meanwhile are ignored.
        // Banners are requested with every page, including load-more pages, and the same column id
        // is used in both requests.
        pageParam.setIsloading(true);
        cirPresenter.getHotList(47,pageParam.getCurrentpage(),pageParam.getPagesize());
        getBanner();
    }

    private void getBanner(){
        HashMap<String,Object> params=new HashMap<>();
        params.put("position", 2);
        params.put("column_id", 47);
        cirPresenter.getBanners(params);
    }

    @Override
    public void notifyData(Object data) {
        hotadapter.notifyDataSetChanged();
    }

    /**
     * Called when a hot-list request ends. A List means success: with a page size of 20, a page of
     * 12 posts sets hasmore false, calls setHasNoMore and moves to page 2, while an empty page
     * does the same without advancing. Anything else counts as failure and shows the error text
     * only when nothing is on screen.
     */
    @Override
    public void onLoad(Object data) {
        // The loading flag is cleared only while the list view still exists; once the bindings are
        // released this method returns early.
        if (hotRv != null) {
            hotRv.finishAllActionsRun();
            pageParam.setIsloading(false);
        }
        if (hotRv == null || mStateView == null) {
            return;
        }
        if (data instanceof List) {
            mStateView.showContentNoAnim();
            List result=(List) data;
            if (result.size()<pageParam.getPagesize()) {
                pageParam.setHasmore(false);
                hotRv.setHasNoMore();
            }
            if (result.size()>0) {
                pageParam.inc();
            }
        } else {
            if (hotadapter.getData() == null || hotadapter.getData().size() <= 0) {
                mStateView.showErrorText();
            }
        }
    }

    @Override
    public void reset() {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUiBean bean){
        mStateView.changleBackgroundColor();
    }

    /**
     * Applies a post change made elsewhere. Follow state is copied to every loaded post by that
     * user, so the first loop has no break. Like count, like state and collect state belong to one
     * post, so the second loop stops at the first id match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CirPostModel model){
        if (hotadapter.getData() == null) {
            return;
        }
        for(MultiItemEntity entity:hotadapter.getData()){
            if(entity instanceof CirHotBean){
                CirHotBean bean=(CirHotBean)entity;
                if(bean.getUser_id()==model.getUser_id()){
                    bean.setIs_follow(model.getIs_follow());
                }
            }
        }
        for(MultiItemEntity entity:hotadapter.getData()){
            if(entity instanceof CirHotBean){
                CirHotBean bean=(CirHotBean)entity;
                if(bean.getId()==model.getId()){
                    bean.setIs_like(model.getIs_like());
                    bean.setLike_num(model.getLike_num());
                    bean.setIs_collect(model.getIs_collect());
                    break;
                }
            }
        }
        hotadapter.notifyDataSetChanged();
    }


    /**
     * super runs first, then the ButterKnife binding is released, which nulls hotRv and
     * mStateView; this is why onLoad checks hotRv.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

}
