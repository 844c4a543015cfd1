/*
 * Shows a paged feed of fan posts, lets the user like, delete and comment on them, and merges each
 * fetched page into the adapter's list. Pull gestures and the retry button call refresh or
 * loadMore, which go through getData to the presenter. The presenter's callbacks (list success,
 * like, delete, comment and failure) then update the shared pageParam and the adapter. pageParam's
 * loading flag is set in getData and cleared in onLoad, so pull requests that arrive while one is
 * in flight are dropped. A single click listener serves both list items and the input bar, passing
 * the target post and parent comment through view tags.
 */
package com.evratro.garlarel.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.event.ClearUnReadEvent;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.find.adapter.FanNewsListAdapter;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanLikeModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.ui.find.presenter.FanNewsListPresenter;
import com.evratro.garlarel.ui.find.presenter.pcallback.FanNewsListCallBack;
import com.evratro.garlarel.view.CommentInputBar;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.mvputils.RecycleViewScrollCtrl;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class FanCirActivity extends BaseActivity<FanNewsListPresenter> implements FanNewsListCallBack.View {
    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar titleBar;
    @BindView(com.evratro.garlarel.R.id.newslistRv)
    XRecycleView newslistRv;
    @BindView(R.id.inputBar)
    CommentInputBar inputBar;

    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    private FanNewsListAdapter adapter;
    /**
     * Page size sent with each request; a page shorter than this marks the end of the feed.
     */
    private final int PAGE_SIZE =20;
    /**
     * Shared paging state: current page, whether more pages exist, and whether a request is in
     * flight.
     */
    private PaginationParam pageParam;

    /**
     * Used when opening the comment bar to scroll the tapped view into sight above it.
     */
    private RecycleViewScrollCtrl rcCtrl;
    /**
     * Opens this screen from any Context without extras.
     */
    public static void startFanCirActivity(Context context) {
        Intent intent = new Intent(context,FanCirActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_funcir;
    }


    @Override
    public void setStatusBarColor() {
        // Colour is read through the skin resources so the status bar follows the active skin.
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.main_top_tab_color));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleColor(SkinCompatResources.getColor(this,com.evratro.garlarel.R.color.color_normal_text));
        initStateView();
        // Must run before getData, which dereferences pageParam.
        resetPageParam();
        rcCtrl  = new RecycleViewScrollCtrl(newslistRv.getRecyclerView());
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                FanCirActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(final View v) {
                // The right button is disabled for 1000 ms so a quick double tap cannot open the
                // edit screen twice.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                },1000);
                openPage(FanNewsEditActivity.class);
            }
        });

        adapter = new FanNewsListAdapter(this);
        newslistRv.setAdapter(adapter);

        // Item actions and the send button share one listener that dispatches on view id.
        adapter.setActionsOnClickListener(mainOnClickListener);
        inputBar.setActionOnClickListener(mainOnClickListener);
        newslistRv.setPullListener(pullListener);
        getData();
    }

    private void initStateView() {
        // The progress state shows until the first list callback replaces it.
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                refresh();
            }
        });
    }

    /**
     * Its check on the view id makes mainOnClickListener ignore rapid repeat clicks.
     */
    AntiShakeUtil util = new AntiShakeUtil();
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

    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        // On reconnect the list is reloaded only if nothing has been shown yet.
        if(netWorkStatu.isNetWorkConn() && !hasData()){
            getData();
        }
    }

    /**
     * False when the adapter or its list is null or the list is empty.
     */
    private boolean hasData() {
        if(adapter != null && adapter.getData() != null){
            if(adapter.getData().size()>0){
                return true;
            }
        }
        return false;
    }

    private void refresh(){
        // A refresh during a pending request is ignored rather than queued.
        if(pageParam.isIsloading()){
            return;
        }
        // Page goes back to 1 and more pages are expected again before fetching.
        resetPageParam();
        getData();
    }

    private void loadMore(){
        // Requests pageParam's current page, which the success callback has already advanced past
        // the last loaded page.
        if(pageParam.isIsloading()){
            return;
        }
        getData();
    }

    private void resetPageParam() {
        if(pageParam ==  null){
            // Created lazily on first use; the else branch resets the same state in place so the
            // object is reused.
            pageParam = new PaginationParam(1,PAGE_SIZE,true,false,null);
        }else{
            pageParam.setCurrentpage(1);
            pageParam.setIsloading(false);
            pageParam.setHasmore(true);
        }
    }

    private void getData() {
        // Set before the call; onLoad clears it on success or on a list-load failure.
        pageParam.setIsloading(true);
        getPresenter().getFanNewsList(pageParam.getCurrentpage(),pageParam.getPagesize());
    }

    View.OnClickListener mainOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A repeated click passing the anti-shake check ends here with no action.
            if(util.check(v.getId())) return;
            switch (v.getId()){
                case R.id.headIv:
                    // Each item view carries its FanNewsModel as its tag.
                    FanNewsModel headNewsModel = (FanNewsModel) v.getTag();
                    PersonCenterActivity.Companion.startToPersonCenterActivity(FanCirActivity.this,
                            headNewsModel.getUser_id());
                    break;
                case com.evratro.garlarel.R.id.deleteTv:
                    FanNewsModel deleteNewsModel = (FanNewsModel) v.getTag();
                    // The post rides on the dialog's tag; it is removed from the list only in
                    // onFanCircleDeleteSuccess.
                    new ConfirmDialog(FanCirActivity.this, 1)
                            .setmTitle(getString(com.evratro.garlarel.R.string.delete_fan_news_notice))
                            .setTag(deleteNewsModel)
                            .setConfirmListener(new ConfirmDialog.IActionListener() {
                                @Override
                                public void onAction(ConfirmDialog dialog, String tag) {
                                    dialog.dismiss();
                                    FanNewsModel newsModel = (FanNewsModel) dialog.getTag();
                                    getPresenter().fanCircleDelete(newsModel.getId(),newsModel);
                                }
                            }).show();
                    break;
                case com.evratro.garlarel.R.id.zanTv:
                    FanNewsModel newsModel1 = (FanNewsModel) v.getTag();
                    // An already liked post sends "off", otherwise "on"; the local like state
                    // flips only after the server succeeds.
                    String opration = newsModel1.isIs_like() ? "off" : "on";
                    getPresenter().fanCircleLike(newsModel1.getId(), opration,newsModel1);
                    break;
                case com.evratro.garlarel.R.id.commentTv:
                    String hint = "@%s";
                    FanNewsModel  newsModel = null;
                    Object tag = v.getTag();
                    // A post tag means a top-level comment, so any parent comment left from an
                    // earlier reply is cleared.
                    if(tag instanceof FanNewsModel){
                        newsModel = (FanNewsModel) v.getTag();
                        inputBar.setTag(com.evratro.garlarel.R.id.comment_parent,null);
                        hint = "说点什么吧";
                    }else if(tag instanceof FanCommentModel){
                        newsModel = (FanNewsModel) v.getTag(com.evratro.garlarel.R.id.comment_parent);
                        FanCommentModel commentModel = (FanCommentModel) tag;
                        hint = String.format("@%s",commentModel.getNickname());
                        inputBar.setTag(com.evratro.garlarel.R.id.comment_parent,commentModel);
                    }
                    // The input bar's plain tag carries the target post to the send branch.
                    inputBar.setTag(newsModel);
                    KeyboardUtil.showKeyboard(inputBar.getCommentEt());
                    inputBar.setHint(hint);
                    inputBar.setVisibility(View.VISIBLE);
                    // Scrolls the list so the tapped view stays visible above the input bar.
                    rcCtrl.srollBy(v,inputBar);
                    break;
                case R.id.sendTv:
                    FanNewsModel newsModel2 = (FanNewsModel) inputBar.getTag();
                    // Null for a top-level comment, which makes the parent id sent below 0.
                    FanCommentModel commentModel = (FanCommentModel) inputBar.getTag(com.evratro.garlarel.R.id.comment_parent);
                    String commentText = inputBar.getText();
                    // Empty text shows a toast and stops before any request.
                    if(StringUtils.isEmpty(commentText)){
                        ToastUtil.show("请先输入评论内容!",0);
                        return;
                    }
                    getPresenter().fanCircleComment(newsModel2.getId(),commentText,commentModel!=null?commentModel.getId():0,newsModel2);
                    break;
            }
        }
    };



    private void onLoad() {
        // Ends the pull layout's refresh or load-more animation and frees pageParam for the next
        // request.
        newslistRv.finishAllActionsRun();
        pageParam.setIsloading(false);
    }

    @Override
    public void hideSoftKeyBoard(View v) {
        super.hideSoftKeyBoard(v);
        // Hiding the bar is posted so it runs after the keyboard hide has been handled.
        inputBar.post(new Runnable() {
            @Override
            public void run() {
                inputBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onGetFanNewsListSuccess(List<FanNewsModel> data) {
        // Only an empty first page counts as no data; an empty later page keeps the current
        // content.
        if(pageParam.isFirstPage() && data.size() == 0){
            mStateView.showNoData();
        }else{
            mStateView.showContent();
        }
        onLoad();
        setDatas(data);
        // For example, 20 items keep paging open and advance the page; 7 items close paging but
        // still advance; 0 items close paging without advancing.
        if (data.size() < pageParam.getPagesize()) {
            pageParam.setHasmore(false);
            newslistRv.setHasNoMore();
        }
        if (data.size() > 0) {
            pageParam.inc();
        }
    }

    /**
     * The first load assigns the list directly; later loads are merged so existing posts keep
     * their expand state.
     */
    public void setDatas(List<FanNewsModel> datas) {
        if(adapter != null){
            if(adapter.getData() == null){
                adapter.setData(datas);
                EventBus.getDefault().post(new ClearUnReadEvent(4));
            }else{
                // currentpage still holds the requested page here because pageParam.inc runs after
                // setDatas, so unread is cleared only on page-1 loads.
                if(pageParam.getCurrentpage()==1){
                    EventBus.getDefault().post(new ClearUnReadEvent(4));
                }
                if(datas.size() > 0){
                    addFanBean(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Posts are matched with the model's equals: a match is replaced in place with its expand flag
     * copied over, and new posts are added at the front and then sorted by add_time.
     */
    private void addFanBean(List<FanNewsModel> datas) {
        List<FanNewsModel> adds = new ArrayList<>();
        for(FanNewsModel fanBean : datas){
            if(adapter.getData().contains(fanBean)){
                int index = adapter.getData().indexOf(fanBean);
                FanNewsModel oldFanNewsModel = adapter.getData().get(index);
                fanBean.setExpan(oldFanNewsModel.isExpan());
                adapter.getData().set(index,fanBean);
            }else{
                adds.add(fanBean);
            }
        }
        if(adds.size() > 0){
            adapter.getData().addAll(0,adds);
            // Collections.sort is stable, so posts with equal add_time keep their inserted order.
            Collections.sort(adapter.getData(),outputComparator);
        }
    }

    /**
     * Orders newest first: add_time 200 against 100 returns -1, so the 200 post comes first.
     */
    private static Comparator<FanNewsModel> outputComparator = new Comparator<FanNewsModel>() {
        @Override
        public int compare(FanNewsModel o1, FanNewsModel o2) {
            long addTime1 = o1.getAdd_time();
            long addTime2 = o2.getAdd_time();
            if(addTime1 > addTime2){
                return -1;
            }else if(addTime1 < addTime2){
                return 1;
            }else{
                return 0;
            }
        }
    };

    @Override
    public void onFanCircleLikeSuccess(Object data) {
        // data is the same post object passed to fanCircleLike, so changes here show in the list.
        FanNewsModel newsModel1 = (FanNewsModel) data;
        newsModel1.setIs_like(!newsModel1.isIs_like());
        FanLikeModel likeModel = new FanLikeModel();
        likeModel.setUser_id(String.valueOf(GarlaRelManager.getLoginManager().getLoginBean().getUser_id()));
        likeModel.setNickname(GarlaRelManager.getLoginManager().getLoginBean().getNickname());
        // The entry is built from the logged-in user; removal relies on FanLikeModel equals
        // matching the entry already in the list.
        if(newsModel1.isIs_like()){
            newsModel1.getLike_users().add(likeModel);
        }else{
            newsModel1.getLike_users().remove(likeModel);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFanCircleDeleteSuccess(Object data) {
        ToastUtil.show("已删除!",0);
        FanNewsModel newsModel1 = (FanNewsModel) data;
        // Takes the post handed to fanCircleDelete from the confirm dialog's tag.
        adapter.removeData(newsModel1);
    }

    @Override
    public void onFanCircleCommentSuccess(FanCommentModel commentModel,Object data) {
        FanNewsModel newsModel1 = (FanNewsModel) data;
        // The comments list is created lazily, since a post may arrive without one.
        if(newsModel1.getComments() == null){
            newsModel1.setComments(new ArrayList<FanCommentModel>());
        }
        newsModel1.getComments().add(commentModel);
        // Clears the input only after success, so a failed send keeps the typed text.
        inputBar.setText("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFanCircleFaile(int code, String errormessage, int action) {
        // Only action 1, the list load, is handled: paging is unlocked and the error view shown;
        // other failures are ignored.
        switch (action){
            case 1:
                onLoad();
                mStateView.showErrorText();
                break;
        }
    }

    /**
     * Delivered on the main thread; a post event of type REFRESH reloads from page 1 through the
     * same loading guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FanNewsModel fanBean){
        if (fanBean.getEventType() == FanNewsModel.EVENT_TYPE.REFRESH){
            refresh();
        }
    }
}
