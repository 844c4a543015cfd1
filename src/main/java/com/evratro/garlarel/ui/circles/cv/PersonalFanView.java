/*
 * Lists one user's fan-circle posts page by page and lets the viewer like, delete and comment on
 * them. Paging works as in the hot list: refresh resets pageParam to page one, loadMore asks for
 * the current page, setDatas fills the adapter and onLoad advances the page. A single click
 * listener is shared by the adapter's action views and the external comment input bar. It sends
 * requests through the presenter with the FanNewsModel as a parameter, and the onFanCircle
 * callbacks cast their param back to FanNewsModel and change it in place. setUid and setInputBar
 * must be called before data is fetched or a comment is opened.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.ToastUtil;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.find.adapter.FanNewsListAdapter;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanLikeModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.view.CommentInputBar;
import com.evratro.garlarel.view.OnVerticalScrollListener;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.RecycleViewScrollCtrl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalFanView extends BaseCV {

    @BindView(R.id.listRv)
    XRecycleView listRv;

    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    /**
     * Supplied from outside by setInputBar; comment and send clicks dereference it, so it has to
     * be set first.
     */
    CommentInputBar inputBar;

    private Context ctx;
    private CirPresenter cirPresenter;
    private View contentV;
    private PaginationParam pageParam;
    private final int PAGE_SIZE=20;

    private QMUIContinuousNestedTopDelegateLayout mTopDelegateLayout;
    Unbinder binder;
    /**
     * User whose posts are listed; zero until setUid is called.
     */
    private int uid;

    private FanNewsListAdapter newslistAdapter;

    private RecycleViewScrollCtrl rcCtrl;

    /**
     * Unlike HotView, the constructor only shows the spinner and starts no request; loading begins
     * with reset(), a pull or the retry button.
     */
    public PersonalFanView(Context ctx,CirPresenter cirPresenter) {
        super(ctx);
        this.ctx=ctx;
        this.cirPresenter=cirPresenter;
        resetPageParam();
        contentV= LayoutInflater.from(ctx).inflate(R.layout.fragment_person_center,null);
        binder= ButterKnife.bind(this,contentV);

        newslistAdapter=new FanNewsListAdapter(ctx);
        listRv.setAdapter(newslistAdapter);
        newslistAdapter.setActionsOnClickListener(mainOnClickListener);
        listRv.getRecyclerView().setOnScrollListener(new VerticalScrollListener());
        listRv.setEnabledEdges(15);
        listRv.setPullListener(pullListener);
        rcCtrl=new RecycleViewScrollCtrl(listRv.getRecyclerView());

        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getData();
            }
        });
        mStateView.showProgress();
    }

    public PersonalFanView setInputBar(CommentInputBar inputBar) {
        this.inputBar = inputBar;
        inputBar.setActionOnClickListener(mainOnClickListener);
        return this;
    }

    /**
     * Both setters return this so they can be chained after construction.
     */
    public PersonalFanView setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Dispatches on the clicked view's id; each action view carries its model in its tag.
     */
    View.OnClickListener mainOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.zanTv:
                    FanNewsModel zmodel=(FanNewsModel)v.getTag();
                    // The request type is the opposite of the current state: "off" for a liked
                    // post, "on" otherwise. The model is passed along so onFanCircleLikeSuccess
                    // can flip it afterwards.
                    String type="on";
                    if(zmodel.isIs_like()){
                        type="off";
                    }
                    cirPresenter.fanCircleLike(zmodel.getId(),type,zmodel);
                    break;
                case R.id.deleteTv:
                    FanNewsModel dmodel=(FanNewsModel)v.getTag();
                    // The post travels as the dialog's tag and is read back in the confirm
                    // callback, so the delete request is sent only after confirmation.
                    new ConfirmDialog((Activity)ctx,1)
                            .setmTitle(ctx.getString(R.string.delete_fan_news_notice))
                            .setTag(dmodel)
                            .setConfirmListener(new ConfirmDialog.IActionListener() {
                                @Override
                                public void onAction(ConfirmDialog dialog, String content) {
                                    dialog.dismiss();
                                    FanNewsModel model=(FanNewsModel)dialog.getTag();
                                    cirPresenter.fanCircleDelete(model.getId(),model);
                                }
                            }).show();
                    break;
                case R.id.commentTv:
                    FanNewsModel cmodel=null;
                    String hint="@%s";
                    // A FanNewsModel tag means a comment on the post itself, so any reply target
                    // left on the input bar is cleared. A FanCommentModel tag means a reply: the
                    // post comes from the comment_parent tag of the clicked view, and the replied
                    // comment is stored on the bar under the same key.
                    if(v.getTag() instanceof FanNewsModel){
                        cmodel=(FanNewsModel)v.getTag();
                        inputBar.setTag(R.id.comment_parent,null);
                        hint="说点什么吧";
                    }else if(v.getTag() instanceof FanCommentModel){
                        cmodel=(FanNewsModel)v.getTag(R.id.comment_parent);
                        FanCommentModel comment=(FanCommentModel)v.getTag();
                        hint=String.format("@%s",comment.getNickname());
                        inputBar.setTag(R.id.comment_parent,comment);
                    }
                    // The bar's plain tag holds the post and its comment_parent tag holds the
                    // replied comment or null; sendTv reads both back.
                    inputBar.setTag(cmodel);
                    KeyboardUtil.showKeyboard(inputBar.getCommentEt());
                    inputBar.setHint(hint);
                    inputBar.setVisibility(View.VISIBLE);
                    rcCtrl.srollBy(v,inputBar);
                    break;
                case com.eldebex.R.id.sendTv:
                    FanNewsModel ssmodel=(FanNewsModel)inputBar.getTag();
                    FanCommentModel sscomment=(FanCommentModel)inputBar.getTag(R.id.comment_parent);
                    // Empty text shows a toast and sends nothing. The parent id is the stored
                    // comment's id for a reply and 0 when no comment is being replied to.
                    String content=inputBar.getText();
                    if(StringUtils.isEmpty(content)){
                        ToastUtil.show("请先输入评论内容!",Toast.LENGTH_SHORT);
                        return;
                    }
                    cirPresenter.fanCircleComment(ssmodel.getId(),
                            content
                            ,sscomment!=null?sscomment.getId():0
                            ,ssmodel);
                    break;
            }
        }
    };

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

    @Override
    public void notifyData(Object data) {

    }


    /**
     * Page one with no rows shows the empty state; any other result shows content. The adapter
     * list is cleared on page one and appended otherwise, which depends on currentpage still being
     * 1 before onLoad increments it. An empty later page adds nothing.
     */
    @Override
    public void setDatas(Object data) {
        List<FanNewsModel> dataList=(List<FanNewsModel>) data;
        if (pageParam.getCurrentpage() == 1 && dataList.size() == 0) {
            mStateView.showNoData();
        } else {
            mStateView.showContentNoAnim();
        }
        if (newslistAdapter != null && dataList != null) {
            if (newslistAdapter.getData() == null) {
                newslistAdapter.setData(dataList);
            } else {
                if (pageParam.getCurrentpage() == 1) {
                    newslistAdapter.getData().clear();
                }
                if (dataList.size() > 0) {
                    newslistAdapter.getData().addAll(dataList);
                    newslistAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void refresh(){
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

    private void resetPageParam(){
        if (pageParam==null) {
            pageParam=new PaginationParam(1,PAGE_SIZE,
                    true,false,null);
        } else {
            // Reuses the existing object through its own reset method.
            pageParam.reset();
        }
    }

    @Override
    public View getView() {
        return contentV;
    }

    /**
     * Showing the view starts no load; data comes only from reset, retry or a pull.
     */
    @Override
    public void onShow(boolean first) {

    }

    @Override
    public void getData() {
        // Marked loading before sending, so pulls that arrive meanwhile are ignored.
        pageParam.setIsloading(true);
        cirPresenter.getUserPageFanCir(uid,pageParam.getCurrentpage(),pageParam.getPagesize());
    }

    /**
     * Same paging rule as the hot list: fewer items than PAGE_SIZE ends paging (for example, 7 of
     * 20 sets hasmore false and moves to page 2). An empty page ends paging without advancing, and
     * a non-list result shows the error text only when the list is empty.
     */
    @Override
    public void onLoad(Object data) {
        finishReq();
        if (data instanceof List) {
            List result=(List) data;
            if (result.size()<pageParam.getPagesize()) {
                pageParam.setHasmore(false);
                listRv.setHasNoMore();
            }
            if (result.size()>0) {
                pageParam.inc();
            }
        } else {
            if (newslistAdapter.getData() == null || newslistAdapter.getData().size() <= 0) {
                mStateView.showErrorText();
            }
        }
    }

    @Override
    public void reset() {
        refresh();
    }

    /**
     * Reports scroll state to the hosting PersonCenterActivity; with any other context every
     * callback does nothing. Scrolling up clears the top flag and sets up to true, scrolling down
     * clears the bottom flag and sets up to false, and reaching either end sets that end's flag.
     */
    class VerticalScrollListener extends OnVerticalScrollListener {
        @Override
        public void onScrolledUp() {
            if(ctx instanceof PersonCenterActivity){
                ((PersonCenterActivity)ctx).setTop(false);
                ((PersonCenterActivity)ctx).setUp(true);
            }
        }

        @Override
        public void onScrolledDown() {
            if(ctx instanceof PersonCenterActivity){
                ((PersonCenterActivity)ctx).setBottom(false);
                ((PersonCenterActivity)ctx).setUp(false);
            }
        }

        @Override
        public void onScrolledToTop() {
            if(ctx instanceof PersonCenterActivity){
                ((PersonCenterActivity)ctx).setTop(true);
            }
        }

        @Override
        public void onScrolledToBottom() {
            if(ctx instanceof PersonCenterActivity){
                ((PersonCenterActivity)ctx).setBottom(true);
            }
        }
    }

    /**
     * Ends the pull animation and clears the loading flag; once listRv has been unbound and is
     * null, the flag is left as it is.
     */
    private void finishReq(){
        if (listRv != null) {
            listRv.finishAllActionsRun();
            pageParam.setIsloading(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    /**
     * Flips is_like locally, then adds or removes the logged-in user in like_users. The entry to
     * remove is a fresh FanLikeModel, so List.remove finds a match only through FanLikeModel's
     * equals.
     */
    public void onFanCircleLikeSuccess(Object param) {
        FanNewsModel fbean=(FanNewsModel)param;
        fbean.setIs_like(!fbean.isIs_like());
        FanLikeModel lmodel=new FanLikeModel();
        lmodel.setUser_id(String.valueOf(GarlaRelManager.getLoginManager().getLoginBean().getUser_id()));
        lmodel.setNickname(GarlaRelManager.getLoginManager().getLoginBean().getNickname());
        if(fbean.isIs_like()){
            fbean.getLike_users().add(lmodel);
        }else{
            fbean.getLike_users().remove(lmodel);
        }
        newslistAdapter.notifyDataSetChanged();
    }

    /**
     * After removal from the adapter, the model is posted on EventBus with event type DELETE so
     * other subscribers can drop the same post.
     */
    public void onFanCircleDeleteSuccess(Object param) {
        ToastUtil.show("已删除!",Toast.LENGTH_SHORT);
        FanNewsModel fbean=(FanNewsModel)param;
        fbean.setEventType(FanNewsModel.EVENT_TYPE.DELETE);
        newslistAdapter.removeData(fbean);
        EventBus.getDefault().post(fbean);
    }

    /**
     * Creates the comments list on first use, appends the new comment and empties the input text;
     * the bar itself stays visible.
     */
    public void onFanCircleCommentSuccess(FanCommentModel cModel,Object param) {
        FanNewsModel fbean=(FanNewsModel)param;
        if(fbean.getComments()==null){
            fbean.setComments(new ArrayList<>());
        }
        fbean.getComments().add(cModel);
        inputBar.setText("");
        newslistAdapter.notifyDataSetChanged();
    }

    /**
     * Only status 11 is handled, by ending the pull and clearing the loading flag; any other
     * status changes nothing here.
     */
    public void onReqFaile(int what, String msg,int status){
        switch (status){
            case 11:
                finishReq();
            break;
        }
    }

}
