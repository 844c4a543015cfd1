/*
 * Two-pane circle browser: groups of circles on the left and the selected group's circles on the
 * right, inflated from one layout and bound with ButterKnife. CirPresenter is asked for data on
 * construction, on pull-to-refresh, on retry, on reconnection when empty, and on first show.
 * setLeftMenu takes the group list, caches it and fills the right pane through setCirDatas. Follow
 * changes that arrive as CommunityCirBean events patch both adapters in place.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.adapter.CirLeftMenuAdapter;
import com.evratro.garlarel.ui.circles.adapter.CirlistAdapter;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class CirView extends BaseCV {

    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.leftMenuRv)
    XRecycleView leftMenuRv;
    @BindView(R.id.rightMenuRv)
    XRecycleView rightMenuRv;

    @BindView(R.id.stateView)
    StateView2 mStateView;

    Unbinder binder;
    private View contentV;
    private CirLeftMenuAdapter leftMenuadapter;
    private CirlistAdapter cirDataAdapter;

    public CirView(Context ctx, CirPresenter cirPresenter) {
        super(ctx);
        this.cirPresenter = cirPresenter;
        contentV = LayoutInflater.from(ctx).inflate(R.layout.fragment_circles_cir, null);
        // Binding must come before the adapter setup below, because the views used there are the
        // bound fields.
        binder = ButterKnife.bind(this, contentV);

        leftMenuadapter = new CirLeftMenuAdapter(ctx);
        cirDataAdapter = new CirlistAdapter(ctx);
        leftMenuRv.setAdapter(leftMenuadapter);
        rightMenuRv.setAdapter(cirDataAdapter);

        //开启刷新加载功能
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        leftMenuadapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each left-menu item view carries its CommunityBean as its tag, and a click shows
                // that group's children on the right.
                CommunityBean bean = (CommunityBean) v.getTag();
                setCirDatas(bean.getChild());
            }
        });

        cirDataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object o) {
                CommunityCirBean communityCirBean = (CommunityCirBean) o;
                // Any type other than exactly "circle", including null, keeps 1.
                int personOrCir = 1;
                if ("circle".equals(communityCirBean.getType())) {
                    personOrCir = 0;//1.个人;0:圈子;
                }
                CirNewsActivity.startCirNewsActivity(ctx, personOrCir, communityCirBean.getId(), communityCirBean.getCircle_name());
            }
        });

        mStateView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress and hides the clicked retry control before requesting again.
                mStateView.showProgress();
                view.setVisibility(View.GONE);
                getData();
            }
        });

        // Requests data right away, so cirPresenter must already be assigned above.
        getData();
    }

    private CirPresenter cirPresenter;

    /**
     * Shows the cached groups only when the list is non-empty; otherwise the view is left
     * unchanged.
     */
    private void initCache() {
        //显示缓存
        List<CommunityBean> cache = getCache(new TypeToken<List<CommunityBean>>() {
        }.getType());
        if (cache != null && cache.size() > 0) {
            setLeftMenu(cache);
        }
    }

    /**
     * Stops whichever animation is running; in any other state it does nothing.
     */
    private void finishRefresh() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Reacts to a circle's follow change. Group 0 is the user's own list: the circle is removed if
     * present and no longer followed, and appended if absent and now followed, with matching done
     * by CommunityCirBean equals. Nothing happens while no groups are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityCirBean cb) {
        if (!hasData()) return;
        CommunityBean communityBean = leftMenuadapter.getData().get(0);//我得圈子
        int myCirIndex = communityBean.getChild().indexOf(cb);
        if (communityBean.getChild().contains(cb)) {
            if (!cb.is_follow()) {
                communityBean.getChild().remove(myCirIndex);
            }
        } else {
            if (cb.is_follow()) {
                communityBean.getChild().add(cb);
            }

        }
        // Every entry with the same id gets the new follower count and follow flag. The counter i
        // reaches 2 on the second match overall, which resets it and ends that group's scan, so
        // later groups are still updated.
        List<CommunityBean> data = leftMenuadapter.getData();
        int i = 0;
        for (CommunityBean comB : data) {
            for (CommunityCirBean comC : comB.getChild()) {
                if (comC.getId() == cb.getId()) {
                    i += 1;
                    comC.setCircle_follower_num(cb.getCircle_follower_num());
                    comC.setIs_follow(cb.getIs_follow());
                    if (i != 2) continue;
                    // 第二次匹配后计数归零并跳到下一组
                    i = 0;
                    break;
                }
            }
        }

        // Both adapters repaint, since the same beans may be shown in each pane.
        cirDataAdapter.notifyDataSetChanged();
        leftMenuadapter.notifyDataSetChanged();
    }


    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Fetches again on reconnection only when no groups are loaded, so shown content is not
        // reloaded.
        if (statu.isNetWorkConn() && !hasData()) {
            getData();
        }
    }

    private boolean hasData() {
        return leftMenuadapter != null && leftMenuadapter.getData() != null && leftMenuadapter.getData().size() > 0;
    }

    /**
     * Replaces the groups, hides the left pane when it is empty, and caches a non-empty list for
     * initCache. The previously selected group is found by equals and swapped for its new instance
     * so its children show. If it is absent, the right pane stays as it is. With no selection, the
     * first group's children show, and an empty list leads to the empty message.
     */
    public void setLeftMenu(List<CommunityBean> communityBean) {
        if (leftMenuadapter != null)
            leftMenuadapter.setData(communityBean);
        //判断左边是否展示
        if (leftMenuadapter.getData() != null && leftMenuadapter.getData().size() > 0)
            leftMenuRv.setVisibility(View.VISIBLE);
        else leftMenuRv.setVisibility(View.GONE);

        //右边布局初始化
        if (communityBean.size() > 0) {
            setCache(communityBean);//cache

            if (leftMenuadapter.getLastBean() != null) {//判断是否选中
                if (communityBean.contains(leftMenuadapter.getLastBean())) {
                    leftMenuadapter.setLastBean(communityBean.get(communityBean.indexOf(leftMenuadapter.getLastBean())));
                    setCirDatas(leftMenuadapter.getLastBean().getChild());
                }
            } else {

                setCirDatas(communityBean.get(0).getChild());
            }
        } else setCirDatas(new ArrayList<>());

    }


    /**
     * Non-empty data replaces the right list and shows content. Null or empty data shows a message
     * instead: one about followed circles when left position 0 is chosen, otherwise a localized
     * no-data string with a fallback.
     */
    public void setCirDatas(List<CommunityCirBean> datas) {
        if (cirDataAdapter != null && datas != null && datas.size() > 0) {
            cirDataAdapter.setData(datas);
            mStateView.showContentNoAnim();
        } else {
            if (leftMenuadapter.getChosePosition() == 0) {
                mStateView.showErrorText("你还没有关注的圈子!");
            } else {
                mStateView.showErrorText(LgTools.getString("MT_NoData", "暂无数据!"));
            }
            mStateView.setErrorDrawable(R.mipmap.search_img_queshengye);
        }
    }

    @Override
    public void notifyData(Object data) {
        cirDataAdapter.notifyDataSetChanged();
        mStateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.white));

    }

    @Override
    public void onLoad(Object result) {
        // The animation is always ended first. A String result is treated as a failure and shows
        // the network error view.
        finishRefresh();
        if (result instanceof String) mStateView.showNetError();
    }

    @Override
    public void setDatas(Object datas) {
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
    public void onShow(boolean show) {
        if (show) {
            // On a show with no groups, the cached groups appear at once while autoRefresh starts
            // the pull, which fires onRefresh and so getData.
            if (!hasData()) {
                initCache();//读取缓存
                refreshLayout.autoRefresh();//进入页面自动刷新
            }

        }
    }

    @Override
    public void getData() {
        // Always passes 0 to the presenter.
        cirPresenter.getCommunityData(0);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus first, then clears the view bindings.
        super.onDestroy();
        if (binder != null)
            binder.unbind();

    }
}
