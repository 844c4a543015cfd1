/*
 * Shows a paged list of posts from CirPresenter.getFollowList and, when the user is logged out or
 * that list comes back empty, a second paged "guess" list shown inside the StateView2. Each list
 * has its own PaginationParam that tracks the page, the loading flag and whether more pages
 * remain. getData requests the follow list when logged in and otherwise restarts the guess list.
 * Results return through setDatas and onLoad for the follow list, and through setGuessLikeData and
 * finishGuessListLoad for the guess list. EventBus handlers patch like counts, remove posts and
 * reload after a new follow.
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
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.NetworkUtils;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.adapter.CirFollowlistAdapter;
import com.evratro.garlarel.ui.circles.adapter.CirOrConversationInfoAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.circles.response.CirHotBean;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.CacheUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowView extends BaseCV {

    /**
     * Both lists use 20 per page; a shorter page marks the end of the follow list.
     */
    private final int PAGE_SIZE = 20;
    @BindView(R.id.followRv)
    XRecycleView followRv;

    private CirPresenter cirPresenter;
    private CirFollowlistAdapter followadapter;

    private PaginationParam pageParam;
    private PaginationParam guessLikeParam;

    private CirOrConversationInfoAdapter guessListAdapter;
    private Context ctx;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView2 mStateView;
    private View contentV;

    Unbinder binder;

    public FollowView(Context ctx, CirPresenter cirPresenter) {
        super(ctx);
        this.ctx = ctx;
        this.cirPresenter = cirPresenter;
        // Both pagination objects are built before inflation, because the pull listeners and
        // getData read them right away.
        resetPageParam();
        resetGuessLikeParam();

        contentV = LayoutInflater.from(ctx).inflate(R.layout.fragment_circles_follow, null);
        binder = ButterKnife.bind(this, contentV);
        followadapter = new CirFollowlistAdapter(ctx);

        followRv.setAdapter(followadapter);

        followadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // Opens the post detail with the post's id and type, and 0 as the last argument.
                CirPostModel post = (CirPostModel) data;
                CirPostDetailActivity2.startNewsDetailActivity(ctx,
                        post.getId(), post.getPost_type(), 0);
            }
        });

        followRv.setPullListener(pullListener);

        mStateView.setOnRetryClickListener(retryClickListener);
        mStateView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录则直接跳转到登录
                ((BaseActivity)ctx).isLoginToLoginUI();
            }
        });
        // The guess list has its own pull listener: pulling down reloads through refresh(), and
        // pulling up pages the guess list.
        mStateView.getGuessView().setPullListener(guessListPullListener);
    }

    private void initCache(){
        List beans = (List) getCache(new TypeToken<List<CirPostModel>>() {
        }.getType());

        if (beans != null){
            mStateView.showContentNoAnim();
            followadapter.setData(beans);
        }
    }

    /**
     * Logged-out users are sent to login instead of retrying, because getData would only load the
     * guess list for them.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CacheUtil.isLogin()){
                ((BaseActivity)ctx).isLoginToLoginUI();
            }else{
                mStateView.showProgress();
                getData();
            }

        }
    };
    XRecycleView.PullListener pullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction action) {
            refresh();
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction action) {
            loadMore();
        }
    };
    /**
     * Ignored while a request is in flight; otherwise it goes back to page 1. loadMore instead
     * reuses the current page, which onLoad has already moved forward.
     */
    private void refresh() {
        if (!pageParam.isIsloading()) {
            resetPageParam();
            getData();
        }
    }
    private void loadMore() {
        if (!pageParam.isIsloading()) {
            getData();
        }
    }
    XRecycleView.PullListener guessListPullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction action) {
            refresh();
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction action) {
            loadMoreGuessList();
        }
    };
    private void refreshGuessList() {
        if (!guessLikeParam.isIsloading()) {
            resetGuessLikeParam();
            getGuessData();
        }
    }
    private void loadMoreGuessList() {
        if (!guessLikeParam.isIsloading()) {
            getGuessData();
        }
    }
    /**
     * The first call constructs the object; later calls reset the same instance to page 1, not
     * loading, with more pages.
     */
    private void resetPageParam() {
        if (pageParam == null) {
            pageParam = new PaginationParam(1, PAGE_SIZE, true, false, null);
            return;
        }
        pageParam.setCurrentpage(1);
        pageParam.setIsloading(false);
        pageParam.setHasmore(true);
    }

    private void resetGuessLikeParam() {
        if (guessLikeParam == null) {
            guessLikeParam = new PaginationParam(1, PAGE_SIZE, true, false, null);
            return;
        }
        guessLikeParam.setCurrentpage(1);
        guessLikeParam.setIsloading(false);
        guessLikeParam.setHasmore(true);
    }
    public boolean isFirstPage() {
        if (pageParam.isFirstPage()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDatas(Object data) {
        // If the adapter has no list yet, this list becomes its data and is cached. Otherwise a
        // page-1 result clears the old items and is cached, and later pages append. Example: page
        // 1 with 20 posts replaces everything, and page 2 adds its posts after them. This reads
        // getCurrentpage, so it must run before onLoad moves the page forward.
        List list = (List) data;
        if (followadapter != null) {
            if (followadapter.getData() == null) {
                followadapter.setData(list);
                //缓存
                setCache(list);
            } else {
                if (pageParam.getCurrentpage() == 1) { // 第一页时清空数据
                    followadapter.getData().clear();
                    setCache(list);
                }
                followadapter.getData().addAll(list);
                followadapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        if (statu.isNetWorkConn() && !hasData()){
            getData();
        }
    }

    private boolean hasData() {
        return followadapter != null
                && followadapter.getData() != null
                && followadapter.getData().size() > 0;
    }


    @Override
    public View getView() {
        return contentV;
    }

    /**
     * Stored so reset can decide between an animated refresh and a direct request.
     */
    private boolean isVisibleToUser;
    @Override
    public void onShow(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && !hasData()){

            initCache();
            reset();
        }
    }

    @Override
    public void getData() {
        // When logged in, the request is marked in flight and asks for the current page and size.
        // When logged out, the guess list restarts from page 1.
        if (CacheUtil.isLogin()){
            pageParam.setIsloading(true);
            cirPresenter.getFollowList(pageParam.getCurrentpage(), pageParam.getPagesize());
        }else{
            refreshGuessList();
        }
    }

    @Override
    public void onLoad(Object data) {
        // Both loading flags are cleared first so that later pulls are not blocked, whichever list
        // answered.
        if(guessLikeParam != null){
            guessLikeParam.setIsloading(false);
        }
        if(followRv != null ){
            pageParam.setIsloading(false);
        }

        if (data instanceof List) {
            List list = (List) data;
            // An empty first page falls back to the error or guess path. Example: page 1 with 0
            // posts calls showError, while page 3 with 0 posts keeps the content.
            if(pageParam.isFirstPage() && list.size() == 0){
                showError();
            }else{
                mStateView.showContentNoAnim();
                followRv.finishAllActionsRun();
            }

            // Example: 12 posts with a page size of 20 ends the paging, while exactly 20 leaves it
            // open.
            if(list.size() < pageParam.getPagesize()){
                pageParam.setHasmore(false);

                followRv.setHasNoMore();
            }


            // The page moves forward only after a non-empty result, so an empty reply asks for the
            // same page next time.
            if(list.size()>0){
                pageParam.inc();
            }
        } else {
            showError();
        }

    }


    @Override
    public void reset() {
        mStateView.showContentNoAnim();
        if(isVisibleToUser){
            // When visible, the list runs its own refresh action; when hidden, refresh() requests
            // data directly.
            followRv.doRefresh();
        }else{
            refresh();
        }

    }

    private void showError(){
        // Acts only when nothing is listed. Offline, it shows the error text; online, it restarts
        // the guess list from page 1.
        if (!hasData()){
            if (!NetworkUtils.isConnected()){
                mStateView.showErrorText();
            }else if (!CacheUtil.isLogin()){
                refreshGuessList();

            }else{//已登录页面并显示猜你喜欢
                refreshGuessList();

            }
        }
    }
    private void getGuessData(){
        guessLikeParam.setIsloading(true);
        cirPresenter.getGuessData(guessLikeParam.getCurrentpage(), guessLikeParam.getPagesize());
    }
    public void setGuessLikeData(List<CirPostModel> datas){
        // The guess adapter is created on first use with the view's context. The first guess page
        // replaces the old items and later pages append; the page moves forward after any
        // non-empty result.
        mStateView.showNoDataGuess();
        guessLikeParam.setIsloading(false);
        if (guessListAdapter == null){
            guessListAdapter = new CirOrConversationInfoAdapter(getView().getContext());
        }
        List<MultiItemEntity> origin = guessListAdapter.getData();
        if (origin == null){
            origin = new ArrayList<>();
            origin.addAll(datas);
        }else{
            if(guessLikeParam.isFirstPage()) {//第一页时清空数据
                origin.clear();
            }
            origin.addAll(datas);
        }
        // The guess page advances after any non-empty page.
        if(datas != null && datas.size() > 0)
            guessLikeParam.inc();

        if (mStateView != null){//显示数据
            // A NoDataHeader (type 2) goes at index 0 unless one is already there, so paging adds
            // only one header. Example: page 1 with 5 posts gives [header, 5 posts], and page 2
            // appends after them.
            if (origin.size() > 0 && origin.get(0).getItemType() != 2) {
                origin.add(0,new NoDataHeader());
            }
            mStateView.setOtherData(guessListAdapter, origin);
        }
    }
    /**
     * Ends a guess request that brought no data, so the guess list's spinner stops and further
     * pulls are allowed.
     */
    public void finishGuessListLoad(){
        guessLikeParam.setIsloading(false);
        mStateView.getGuessView().finishAllActionsRun();
    }
    @Override
    public void notifyData(Object data) {
        // Besides redrawing, this restarts from page 1 when the follow list is empty.
        followadapter.notifyDataSetChanged();
        mStateView.changleBackgroundColor();
        if(!hasData()){
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null){
            binder.unbind();
        }
    }

    //被关注者关注数发生变化后重新刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CirHotBean hot){
        // The first loop copies like state to the post with the same id. The second passes the
        // first post by the same author to cancelFollow when the event's follow flag is not 1.
        if (followadapter.getData() == null) {
            return;
        }
        for (MultiItemEntity item : followadapter.getData()){
            CirPostModel post = (CirPostModel) item;
            if (post.getId() == hot.getId()){
                post.setIs_like(hot.isIs_like());
                post.setLike_num(hot.getLike_num());
                notifyData(item);
                break;
            }
        }

        for (MultiItemEntity item : followadapter.getData()) {
            CirPostModel post = (CirPostModel) item;
            if (post.getUser_id() == hot.getUser_id() && hot.isIs_follow() != 1) {
                followadapter.cancelFollow(post);
                break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CirPostModel post) {
        // Event tag 2 removes the post through cancelFollow and reloads once the list is empty.
        // Any other tag copies like state into both lists.
        if(post.getEventTag() == 2){//删除帖子
            if(followadapter.getData() != null){
                followadapter.cancelFollow(post);
                if(followadapter.getData().size() == 0)//当没数据时重新刷新列表
                    reset();
            }
        }else{
            //把刷新到的数据替换到list中去
            if(followadapter.getData() != null){
                for (MultiItemEntity data : followadapter.getData()){
                    CirPostModel item = (CirPostModel) data;
                    if (item.getId() == post.getId()){
                        item.setIs_like(post.getIs_like());
                        item.setLike_num(post.getLike_num());
                        notifyData(data);
                        break;
                    }
                }
            }
            //遍历猜你喜欢列表
            if(guessListAdapter != null && guessListAdapter.getData()!= null){
                for (MultiItemEntity data : guessListAdapter.getData()){
                    // Skips the NoDataHeader and any other entry that is not a post.
                    if (!(data instanceof CirPostModel)) {
                        continue;
                    }
                    CirPostModel item = (CirPostModel) data;
                    if (item.getId() == post.getId()){
                        item.setIs_like(post.getIs_like());
                        item.setLike_num(post.getLike_num());
                        notifyData(data);
                        break;
                    }
                }
            }
            // A follow flag of 1 with a non-empty guess list clears that list and reloads, so the
            // follow list can replace it.
            if(post.getIs_follow() == 1){//点了关注,当猜你喜欢列表有值时就清空猜你喜欢的列表
                if(guessListAdapter != null && guessListAdapter.getData()!= null && guessListAdapter.getData().size()>0){
                    guessListAdapter.getData().clear();
                    reset();
                }
            }
        }
    }

    /**
     * Marker entry of item type 2 that setGuessLikeData puts at the top of the guess list; its
     * type is what stops a second header from being added.
     */
    static class NoDataHeader implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
