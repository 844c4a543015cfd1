/*
 * Shows a player's transfer records and career stints in one list. It waits for the
 * activity-scoped PlayerDataViewModel to publish player data, then asks CareerPreSenter for career
 * data by person id. The presenter answers through onGetPlayerCareerDataSuccess, which rebuilds
 * the adapter, or through onFaile, which shows the no-data state. Pull-to-refresh and load-more
 * are switched off, and the state view's retry button repeats the request using the last player
 * data received.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.GetPlayerDataResp;
import com.evratro.garlarel.ui.ballplayer.PlayerDataViewModel;
import com.evratro.garlarel.ui.ballplayer.PlayerTitleBean;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CareerFragment extends BaseFragment<CareerPreSenter> implements CareerCallBack.View {

    @BindView(R.id.commonXR)
    RecyclerView commonXR;
    PlayerCareerListAdapter adapter;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;
    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Section titles are resolved once per fragment instance through LgTools, with Chinese
     * fallback text.
     */
    private final String TRANSFER_RECORD = LgTools.getString("Player_Transfer_Record","转会记录");
    private final String PLAYER_CAREER = LgTools.getString("Player_Career","生涯数据");

    /**
     * Latest player data from the shared ViewModel. It is null until the first emission, so a
     * retry before then only shows the no-data state.
     */
    private GetPlayerDataResp gresp;

    public static CareerFragment getInstance() {
        return new CareerFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_player_data;
    }

    private void initStateView(){
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCareerData();
            }
        });
    }

    @Override
    public android.view.View initView(android.view.View view, Bundle savedInstanceState) {
        initStateView();

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        // The ViewModel comes from the activity, so player data published by the host or a sibling
        // fragment reaches this observer. It is bound to the view lifecycle, and each new value
        // triggers a fresh career request.
        viewModelProvider.get(PlayerDataViewModel.class).getPlayerInfoResp().observe(getViewLifecycleOwner(), new Observer<GetPlayerDataResp>() {
            @Override
            public void onChanged(GetPlayerDataResp getPlayerDataResp) {
                gresp = getPlayerDataResp;
                getCareerData();
            }
        });

        commonXR.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        return null;
    }

    private void getCareerData() {
        try {
            // A person id of 0 is treated like missing data, and no request is sent.
            if (gresp != null && gresp.getPerson_id() != 0) {
                getPresenter().getCareerData(gresp.getPerson_id());
            } else {
                mStateView.showNoDataText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showData(GetPlayerCareerDataResp resp) {

        if (resp == null) {
            mStateView.showNoDataText();
            return;
        }

        // Rows are ordered as transfer title, records, career title, then stints. For example, 2
        // records and 1 stint give 5 rows: title, record, record, title, stint.
        List<MultiItemEntity> res = new ArrayList<>();
        res.add(new PlayerTitleBean(TRANSFER_RECORD));
        if (resp.getRecords() != null) {
            res.addAll(resp.getRecords());
        }
        res.add(new PlayerTitleBean(PLAYER_CAREER));
        if (resp.getCareer() != null) {
            res.addAll(resp.getCareer());
        }
        // A new adapter is built for every response and replaces the previous one.
        adapter = new PlayerCareerListAdapter(res);
        commonXR.setAdapter(adapter);

        // Both titles are always in the list, so this check looks only at the record and stint
        // counts. With both lists empty or null, the no-data state covers the two title rows.
        if (resp != null && ((resp.getRecords() != null && resp.getRecords().size() != 0) || (resp.getCareer() != null && resp.getCareer().size() != 0))) {
            mStateView.showContentNoAnim();
        } else {
            mStateView.showNoDataText();
        }
    }

    @Override
    public void onGetPlayerCareerDataSuccess(GetPlayerCareerDataResp resp) {
        showData(resp);
    }


    @Override
    public void onFaile(int type, String msg, int position) {
        // The failure type and message are ignored; every failure looks the same to the user.
        mStateView.showNoDataText();
    }
}
