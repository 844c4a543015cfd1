/*
 * Shows one list of conversation items in a pull-to-refresh XRecycleView, with a StateView2 that
 * switches between progress, content and network-error states. Requests go through
 * CirPresenter.getConversations, and results come back through setConversationDatas, which fills
 * the adapter and writes the cache, and onLoad, which stops the pull actions and picks the state.
 * When shown with an empty adapter, the view first fills from the cache and then asks for fresh
 * data; a network reconnect also refetches when the adapter is empty. EventBus handlers patch
 * follower counts and follow flags in place and recolour the state view.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.net.NetWorkStatu;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.adapter.CirConversationlistAdapter;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationView extends BaseCV {
    @BindView(R.id.conversationRv)
    XRecycleView conversationRv;

    @BindView(com.garlarel.h5.R.id.stateView)
    StateView2 mStateView;

    private CirConversationlistAdapter convertsationsAdapter;
    private View contentV;
    private CirPresenter cirPresenter;

    Unbinder binder;

    public ConversationView(Context ctx, CirPresenter cirPresenter) {
        super(ctx);
        this.cirPresenter = cirPresenter;

        // The layout is inflated with no parent; getView hands contentV to the host, which
        // attaches it.
        contentV = LayoutInflater.from(ctx).inflate(R.layout.fragment_circles_conversation, null);
        // conversationRv and mStateView are null until this bind, so setAdapter and initStateView
        // must come after it; binder is kept so that onDestroy can release the fields.
        binder = ButterKnife.bind(this, contentV);
        convertsationsAdapter = new CirConversationlistAdapter(ctx);

        conversationRv.setAdapter(convertsationsAdapter);

        convertsationsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // ctx is cast to BaseActivity, so this view must be built with a BaseActivity as
                // its context. The item id goes out as "circle_id", the topic name as "chName",
                // and model is fixed at 1.
                ConversationBean news = (ConversationBean) data;
                Intent intent = new Intent(ctx, CirNewsActivity.class);
                intent.putExtra("circle_id", news.getId());
                intent.putExtra("chName", news.getTopic_name());
                intent.putExtra("model", 1);
                ((BaseActivity)ctx).openPage(intent);

            }
        });

        conversationRv.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction action) {
               getData();
            }

            // Load more does nothing here; only a pull-down refresh reloads the list.
            @Override
            public void onLoadMore(QMUIPullLayout.PullAction action) {
            }
        });
        // The progress state stays up until onLoad, or the cache in onShow, replaces it.
        initStateView();
    }

    private void initCache(){
        // The Gson type tells getCache to rebuild a List<ConversationBean>; null means nothing is
        // cached, so the progress state stays.
        List<ConversationBean> beans = (List<ConversationBean>) getCache(new TypeToken<List<ConversationBean>>() {
        }.getType());
        if (beans != null){
            mStateView.showContentNoAnim();
            convertsationsAdapter.setData(beans);
        }
    }

    private void initStateView() {
        mStateView.showProgress();
        // The state view's extra button works as a retry: it shows progress, hides itself and
        // requests again.
        mStateView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                v.setVisibility(View.GONE);
                getData();

            }
        });
    }
    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Refetches only when nothing is listed, so a reconnect never reloads items already on
        // screen.
        if (statu.isNetWorkConn() && !hasData()){
            getData();
        }
    }

    /**
     * False when the adapter, its list, or the list contents are missing, so callers need no null
     * checks.
     */
    private boolean hasData() {
        return convertsationsAdapter != null
                && convertsationsAdapter.getData() != null
                && convertsationsAdapter.getData().size() > 0;
    }

    public void closePullActions(){
        if (conversationRv != null){
            conversationRv.finishAllActionsRun();
        }
    }
    /**
     * Replaces the whole list in one go, with no paging, and stores it as the cache that initCache
     * reads back; nothing happens before the adapter exists.
     */
    public void setConversationDatas(List<ConversationBean> datas){
        if (convertsationsAdapter != null) {
            convertsationsAdapter.setData(datas);
            //缓存
            setCache(datas);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityCirBean bean){
        //把刷新到的数据替换到list中去
        for (ConversationBean data : convertsationsAdapter.getData()){
            // Items match on id; the follower count is copied and the boolean follow flag is
            // stored as 1 or 0. The loop stops at the first match, and the refresh below runs even
            // when nothing matched.
            if (data.getId() == bean.getId()){
                data.setTopic_follower_num(bean.getCircle_follower_num());
                data.setIs_follow(bean.is_follow()?1:0);
                break;
            }
        }
        convertsationsAdapter.notifyDataSetChanged();

    }
    @Override
    public void notifyData(Object o) {
        convertsationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad(Object data) {
        closePullActions();

        // A List result means success; any other object is a failure, and the error state appears
        // only when the adapter is empty, so cached or earlier items stay visible.
        // closePullActions runs first so the spinner stops in both cases.
        if (data instanceof List) {
            mStateView.showContentNoAnim();
        } else {
            if(convertsationsAdapter.getData() == null ||  convertsationsAdapter.getData().size() <= 0){
                mStateView.showNetError();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null){
            binder.unbind();
        }
    }

    @Override
    public void reset() {


        getData();

    }

    @Override
    public View getView() {
        return contentV;
    }

    @Override
    public void setDatas(Object data) {

    }

    @Override
    public void onShow(boolean isVisibleToUser) {
        // Only the first showing with an empty list loads: cached items appear at once, then reset
        // fetches fresh data; later showings with data do nothing.
        if (isVisibleToUser && !hasData()){
            initCache();
            reset();
        }
    }

    @Override
    public void getData() {
        cirPresenter.getConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUiBean bean) {
        mStateView.changleBackgroundColor();
    }
}
