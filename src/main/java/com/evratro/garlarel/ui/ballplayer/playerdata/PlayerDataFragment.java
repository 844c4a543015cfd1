/*
 * Shows one player's profile as a single-item list. It does not fetch anything itself: it reads
 * the GetPlayerDataResp held by an activity-scoped PlayerDataViewModel. It renders the current
 * value at once, then renders again on each change while its view is alive. Each render converts
 * the response into a PlayerDataBean and installs a new PlayerDataAdapter. The state view switches
 * between progress, no-data text and content. Pull-to-refresh and load-more are both turned off.
 */
package com.evratro.garlarel.ui.ballplayer.playerdata;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.GetPlayerDataResp;
import com.evratro.garlarel.ui.ballplayer.PlayerDataViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @descr 球员数据 fra
 */
public class PlayerDataFragment extends BaseFragment {

    @BindView(R.id.commonXR)
    RecyclerView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;
    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    PlayerDataAdapter adapter;

    public PlayerDataFragment() {

    }

    public static PlayerDataFragment getInstance() {
        return new PlayerDataFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_player_data;
    }

    private void initStateView() {
        // The progress indicator stays only until showData runs, which happens synchronously a few
        // lines below.
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public View initView(View v, Bundle savedInstanceState) {
        initStateView();

        // Scoping the ViewModel to the activity gives this fragment the same instance the host
        // activity and its other fragments use.
        PlayerDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(PlayerDataViewModel.class);
        // 获取数据共享
        GetPlayerDataResp resp = viewModel.getPlayerInfoResp().getValue();
        // Renders any value that is already present. LiveData also delivers the current value to a
        // new observer once it becomes active, so showData can run twice with the same response.
        showData(resp);
        viewModel.getPlayerInfoResp().observe(getViewLifecycleOwner(), new Observer<GetPlayerDataResp>() {
            @Override
            public void onChanged(GetPlayerDataResp data) {
                showData(data);
            }
        });

        commonXR.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        return null;
    }

    private void showData(GetPlayerDataResp resp) {
        // A person_id of 0 is treated the same as a missing response.
        if (null == resp || resp.getPerson_id() == 0) {
            mStateView.showNoDataText();
            return;
        }
        // 设置RecyclerView 数据
        List<MultiItemEntity> listAll = new ArrayList<>();
        // If this conversion returns null, no new adapter is set, and the check below falls back
        // to any adapter left from an earlier call.
        PlayerDataBean contentBean = JavaUtil.modelAconvertoB(resp, PlayerDataBean.class);
        if (contentBean != null) {
            contentBean.setType(PlayerDataBean.TYPE_PLAYER_DATA);
            listAll.add(contentBean);
            adapter = new PlayerDataAdapter(listAll);
            commonXR.setAdapter(adapter);
        }
        // Content is shown only when the current adapter holds at least one item. Otherwise the
        // no-data text is shown.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            mStateView.showNoDataText();
        } else {
            mStateView.showContentNoAnim();
        }

    }
}
