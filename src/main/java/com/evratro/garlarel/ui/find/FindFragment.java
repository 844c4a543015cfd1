/*
 * Shows a list of find entries: one circle entry, plus jump entries that open news, circle posts,
 * web pages or a circle screen. On view creation it loads any cached list into the presenter's
 * data and then fetches from the network. Results arrive in onFindListSuccess, which stops pull
 * actions, redraws and caches the list. The adapter is built on the list the presenter returns
 * from getFindList, and each update is followed by notifyDataSetChanged. EventBus push and
 * clear-unread events of type 4 update the circle entry's newest user and new-post flag.
 */
package com.evratro.garlarel.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.garlarel.h5.H5WebActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.ClearUnReadEvent;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.GarlarelCirActivity;
import com.evratro.garlarel.ui.find.adapter.FindCirlistAdapter;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.find.bean.FindCirDataModel;
import com.evratro.garlarel.ui.find.bean.FindJumpBean;
import com.evratro.garlarel.ui.find.presenter.FindPresenter;
import com.evratro.garlarel.ui.find.presenter.pcallback.FindListCallBack;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment<FindPresenter> implements FindListCallBack.View {

    @BindView(R.id.cirlistRv)
    XRecycleView cirlistRv;

    private FindViewModel dashboardViewModel;

    @Override
    public int getContentViewResId() {
        dashboardViewModel = new ViewModelProvider(this).get(FindViewModel.class);
        return R.layout.fragment_find;
    }

    @Override
    public View initView(View root, Bundle bundle) {
        cirlistRv.setPullListener(pullListener);
        // The observer ignores the text it receives.
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });


        adapter = new FindCirlistAdapter(getPresenter().getFindList());
        cirlistRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Entries are told apart by class. The circle entry opens FanCirActivity only when
                // isLoginToLoginUI returns true; jump entries branch on their type.
                MultiItemEntity model = (MultiItemEntity) adapter.getData().get(position);
                if(model instanceof FindCirDataModel) {
                    if(isLoginToLoginUI()) {
                        openPage(FanCirActivity.class);
                    }
                } else if(model instanceof FindJumpBean) {
                    FindJumpBean jumpBean = (FindJumpBean) model;
                    // Types 2 and 3 open the same post screen with 0 or 1 as the third argument.
                    // Type 4 opens the entry's URL with its title, and any unlisted type, such as
                    // 5, does nothing.
                    switch (jumpBean.getType()) {
                        case 1:
                            NewsDetailActivity.startNewsDetailActivity(
                                    requireActivity(), jumpBean.getId());
                            break;
                        case 2:
                            CirPostDetailActivity2.startNewsDetailActivity(
                                    requireActivity(), jumpBean.getId(),
                                    0, 0);
                            break;
                        case 3:
                            CirPostDetailActivity2.startNewsDetailActivity(
                                    requireActivity(), jumpBean.getId(),
                                    1, 0);
                            break;
                        case 4:
                            H5WebActivity.Companion.startActivity(getContext(), jumpBean.getUrl(), jumpBean.getTitle(), false);
                            break;
                        case 6:
                            GarlarelCirActivity.Companion.startGarlarelCirActivity(requireActivity(), 1);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // A cached list fills the screen before the network answers: dealData loads it into the
        // presenter's data, then the adapter redraws.
        List<FindBean> cirlistCache = getCache(new TypeToken<List<FindBean>>(){}.getType());
        if(cirlistCache != null) {
            LogUtil.i(TAG, "data = " + cirlistCache.size());
            getPresenter().dealData(cirlistCache);
            adapter.notifyDataSetChanged();
        }
        // With no entries, the list's doRefresh is used; with cached entries, findList is called
        // directly.
        if(!hasData()) {
            cirlistRv.doRefresh();
        } else {
            getPresenter().findList();
        }

        return null;
    }

    private FindCirlistAdapter adapter;
    XRecycleView.PullListener pullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction pullAction) {
            getPresenter().findList();
        }

        // Load-more does nothing; only refresh fetches.
        @Override
        public void onLoadMore(QMUIPullLayout.PullAction pullAction) {

        }
    };

    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        // On reconnect the list is fetched only while it is still empty, so a filled list is not
        // reloaded.
        if(netWorkStatu.isNetWorkConn()) {
            if(!hasData()) {
                getPresenter().findList();
            }
        }
    }

    private boolean hasData() {
        return adapter != null && adapter.getData() != null && adapter.getData().size() > 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushMsgEvent eventMsg) {
        switch (eventMsg.getType()) {
            case 4:
                // Only the first FindCirDataModel is updated; the loop breaks after it.
                if(adapter.getData() != null && adapter.getData().size() > 0) {
                    for(MultiItemEntity i : adapter.getData()) {
                        if (i instanceof FindCirDataModel) {
                            getPresenter().setNewestUser((FindCirDataModel) i, eventMsg);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearUnReadEvent eventMsg) {
        switch (eventMsg.getType()) {
            case 4:
                if(adapter.getData() != null && adapter.getData().size() > 0) {
                    for(MultiItemEntity i : adapter.getData()) {
                        if (i instanceof FindCirDataModel) {
                            ((FindCirDataModel) i).setHasNew(false);
                            adapter.notifyDataSetChanged();
                            SPfUtil.getInstance().setBoolean("fan_cir_hasnews", false);
                            SPfUtil.getInstance().remove("fan_cir_newest_user");
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "hidden = " + hidden);
        if(hidden) {
            // Stop any running pull actions while hidden
            if(cirlistRv != null) {
                cirlistRv.finishAllActionsRun();
            }
        }
    }

    @Override
    public void openPageForResult(Intent intent, int requestCode) {
        super.openPageForResult(intent, requestCode);

    }

    @Override
    public void onFaile(int code, String msg) {
        // Every load failure shows the MT_NoData text from LgTools and stops pull actions, leaving
        // the current entries in place.
        showToast(LgTools.getString("MT_NoData", "暂无数据!"));
        onLoaded();
    }

    private void onLoaded() {
        // Stop any running pull actions
        cirlistRv.finishAllActionsRun();
    }

    @Override
    public void onFindListSuccess(List<FindBean> beans) {
        onLoaded();
        // The redraw shows the presenter's list, and the beans are then cached as given for the
        // next start.
        adapter.notifyDataSetChanged();
        setCache(beans);
    }
}
