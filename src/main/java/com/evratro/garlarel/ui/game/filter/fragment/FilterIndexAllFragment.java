/*
 * Shows index-filter groups in a RecyclerView, lets the user pick entries, and saves the pick for
 * other screens. On open, auto-refresh calls getData, and the presenter's result arrives in
 * refishDataIndex. That method refills the shared filterAllBeans list, restores each entry's
 * selection from the cached gameIndexHistory and totals the distinct stage ids into allCount. The
 * select-all and select-none buttons rewrite the flags and recount. The ok button calls
 * sendResult, which rewrites the history, posts the result bean on EventBus and finishes the host
 * activity.
 */
package com.evratro.garlarel.ui.game.filter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.game.filter.adapter.GameFilterIndexAllAdapter;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean;
import com.evratro.garlarel.ui.game.filter.contract.FilterContract;
import com.evratro.garlarel.ui.game.filter.imp.FilterImpl;
import com.evratro.garlarel.ui.game.filter.presenter.FilterPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 过滤赛事
 */
public class FilterIndexAllFragment extends BaseFragment<FilterPresenter> implements FilterContract.View, FilterImpl {


    /**
     * Same list instance handed to the adapter and to notView, so it is cleared and refilled in
     * place, never replaced.
     */
    private List<GameFilterIndexAllBean> filterAllBeans = new ArrayList<>();
    private GameFilterIndexAllAdapter gameFilterAllAdapter;
    @BindView(R.id.notView)
    NetDataView notView;
    @BindView(R.id.listview_filter)
    RecyclerView listviewFilter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.allChoseTv)
    ImageView allChoseTv;
    @BindView(R.id.allNoChoseTv)
    ImageView allNoChoseTv;
    @BindView(R.id.choseShowTv)
    TextView choseShowTv;
    @BindView(R.id.ok_tv)
    TextView okTv;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_filter_all;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // The adapter is given this fragment as its FilterImpl callback, which is where the
        // refreshChose override comes from.
        gameFilterAllAdapter = new GameFilterIndexAllAdapter(getActivity(), filterAllBeans, true, this);

        listviewFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        listviewFilter.setAdapter(gameFilterAllAdapter);
        listviewFilter.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


            }


            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        // Only one page is ever loaded, so pull-up loading is turned off.
        refreshLayout.setEnableLoadMore(false);
        // Triggers onRefresh, and therefore getData, as soon as the screen opens.
        refreshLayout.autoRefresh();
        // Retry action for the empty view: pull-refresh is re-enabled first because refreshView
        // disables it after every load or failure.
        notView.bindingParentViewAndDate(listviewFilter, filterAllBeans, v -> {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
        });

        return view;
    }

    /**
     * Requests the index screening data with a fixed sport_type of 1 and an empty second argument.
     */
    private void getData() {
        Map<String, Object> parmar = new HashMap<>();
        parmar.put("sport_type", 1);
        getPresenter().getIndexEventScreening(parmar, "");

    }

    /**
     * Empty body without a super call, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Left empty; this screen consumes only the index data passed to refishDataIndex.
     */
    @Override
    public void refishData(List<GameFilterAllBean> list, String msg) {


    }

    @Override
    public void refishDataIndex(List<GameFilterIndexAllBean> list, String msg) {
        // Clears the list and allCount first so repeated refreshes rebuild from scratch instead of
        // accumulating.
        filterAllBeans.clear();
        allCount = 0;
        // Tracks stage ids already counted so allCount holds distinct ids across all entries, e.g.
        // entries with [1,2] and [2,3] give allCount 3.
        List<Integer> allids = new ArrayList<>();
        if (null != list && list.size() > 0) {
            filterAllBeans.addAll(list);
        }
        for (int a = 0; a < filterAllBeans.size(); a++) {
            ArrayList<GameFilterIndexAllBean.GameFilterAll> bbb = filterAllBeans.get(a).getList();
            for (GameFilterIndexAllBean.GameFilterAll ff : bbb) {
                for (Integer item : ff.getTournament_stage_ids()) {
                    if (!allids.contains(item)) {
                        allids.add(item);
                        allCount++;
                    }
                }
                // Restores selection from the last saved history: only entries whose id is stored
                // stay chosen. An empty history means nothing was saved, so every entry is chosen.
                ff.isChose = false;
                if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexHistory.contains(ff.getId())) {
                    ff.isChose = true;
                }
                if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexHistory.size() == 0) {
                    ff.isChose = true;
                }
            }
        }
        // Redraws the list before refreshChose updates the count label.
        refreshView();
        refreshChose();
    }

    /**
     * Disables pull-refresh once data arrives, so a reload can only come from the notView retry.
     * It then redraws the list, ends the refresh animation and updates the empty view. Any
     * exception is printed and swallowed.
     */
    private void refreshView() {
        try {
            refreshLayout.setEnableRefresh(false);
            gameFilterAllAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            if (null != notView) {
                notView.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(int position, String id) {


    }

    /**
     * Distinct stage ids across every entry from the last load. sendResult compares it with the
     * chosen count to tell a full selection from a partial one.
     */
    private int allCount = 0;

    @Override
    public void refreshChose() {
        if (null != filterAllBeans) {
            List<Integer> allids = new ArrayList<>();
            int allcount = 0;
            for (GameFilterIndexAllBean item : filterAllBeans) {
                ArrayList<GameFilterIndexAllBean.GameFilterAll> list = item.getList();
                for (GameFilterIndexAllBean.GameFilterAll ff : list) {
                    if (ff.isChose) {
                        for (Integer item1 : ff.getTournament_stage_ids()) {
                            if (!allids.contains(item1)) {
                                allids.add(item1);
                                allcount++;
                            }
                        }
                    }
                }
            }
            String evenCountStr = LgTools.getString("Bifen_EventFilter_EventCountStr", "[n]场比赛").replace("[n]", allcount + "");
            choseShowTv.setText(evenCountStr);
        }
    }

    @Override
    public void onFailt(int position, String id) {
        refreshView();
    }

    /**
     * Sets every entry's flag but updates no view, so callers must follow with refreshChose and an
     * adapter refresh, as onViewClicked does.
     */
    private void choseALLorNo(boolean ischose) {
        if (null != filterAllBeans) {
            for (GameFilterIndexAllBean item : filterAllBeans) {
                ArrayList<GameFilterIndexAllBean.GameFilterAll> list = item.getList();
                for (GameFilterIndexAllBean.GameFilterAll ff : list) {
                    if (ischose) {
                        ff.isChose = true;
                    } else {
                        ff.isChose = false;
                    }
                }
            }
        }
    }

    private void sendResult() {
        // The history is cleared before the empty check, so a save with nothing chosen leaves it
        // empty. refishDataIndex then treats that as everything chosen on the next load.
        GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexHistory.clear();
        List<Integer> allids = new ArrayList<>();
        int allcount = 0;
        if (null != filterAllBeans) {
            for (GameFilterIndexAllBean item : filterAllBeans) {
                ArrayList<GameFilterIndexAllBean.GameFilterAll> list = item.getList();
                for (GameFilterIndexAllBean.GameFilterAll ff : list) {
                    if (ff.isChose) {
                        for (Integer item1 : ff.getTournament_stage_ids()) {
                            if (!allids.contains(item1)) {
                                allids.add(item1);
                                allcount++;
                            }
                        }
                        // Stores the entry id, not its stage ids; refishDataIndex matches on getId
                        // when restoring.
                        GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexHistory.add(ff.getId());
                    }
                }
            }
        }
        // Chosen entries whose stage id lists are empty add nothing, so this also shows the
        // warning and keeps the screen open.
        if (allids.size() == 0) {
            Toast.makeText(getBaseActivity(), LgTools.getString("Alert_LeastOneEventOdds", "至少要选择一个有赛事的指数值"), Toast.LENGTH_LONG).show();
        } else {
            if (null != filterAllBeans) {
                GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isRequsetType = 1;
                // When allCount equals allcount, for example 5 and 5, the list is posted empty. A
                // partial pick such as 3 of 5 posts those 3 ids.
                GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean.oupei_middle_list.clear();
                // only pass an explicit id list when not everything is selected
                if (allCount != allcount) {
                    GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean.oupei_middle_list.addAll(allids);
                }
                // Posts the cached result bean itself, the same object later saves refill.
                EventBus.getDefault().post(GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean);
            }
            // Closes the host activity only after a successful save; the warning path returns
            // without finishing.
            getBaseActivity().finish();
        }
    }

    @OnClick({R.id.allChoseTv, R.id.allNoChoseTv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allChoseTv:
                choseALLorNo(true);
                refreshChose();
                FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnChoiceMatch");
                break;
            case R.id.allNoChoseTv:
                choseALLorNo(false);
                refreshChose();
                FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnChoiceMatch");
                break;
            case R.id.ok_tv:
                FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnSave");
                sendResult();
                break;
            default:
                break;
        }
        gameFilterAllAdapter.notifyDataSetChanged();

    }


}
