/*
 * Shows type-rate records from the activity-wide PersonalAchViewModel in a list. The observer
 * registered in initView passes each new response to showData. On the first non-empty response,
 * showData creates and attaches the adapter. It then sets the records and switches the state view
 * between content and its no-data text. The retry handler only shows content again and asks the
 * list to refresh; it does not reload the view model.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.adapter.TypeWinProAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;

import skin.support.content.res.SkinCompatResources;

public class PcenterTypeWinProFragment extends BaseFragment {

    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;

    TypeWinProAdapter adapter;

    private boolean isFirstIn = true;

    public static PcenterTypeWinProFragment getInstance() {
        return new PcenterTypeWinProFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_common_xrv;
    }

    /**
     * Starts in the content state. The retry listener goes back to content before calling
     * doRefresh, so the no-data or error view is cleared while the refresh runs.
     */
    private void initStateView() {
        stateView.showContentNoAnim();
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showContentNoAnim();
                commonXR.doRefresh();
            }
        });
    }

    @Override
    public View initView(View mainView, Bundle savedInstanceState) {
        initStateView();
        initColors();
        // Using requireActivity() as the owner returns the same view model instance to every
        // fragment in this activity, so one response feeds all of them. Observing with the view
        // lifecycle owner stops callbacks once this fragment's view is destroyed.
        PersonalAchViewModel achViewModel = new ViewModelProvider(requireActivity()).get(PersonalAchViewModel.class);
        achViewModel.getInfoResp().observe(getViewLifecycleOwner(), new Observer<GetExpertRecordResp>() {
            @Override
            public void onChanged(GetExpertRecordResp resp) {
                LogUtil.i(TAG, "刷新UI");
                showData(resp);
            }
        });

        return null;
    }


    private void initColors() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void showData(GetExpertRecordResp resp) {
        // A null response, a null list and an empty list all lead to the no-data text. The return
        // leaves any adapter and its earlier rows untouched.
        if (resp == null || resp.getType_rate() == null || resp.getType_rate().size() == 0) {
            stateView.showNoDataText();
            return;
        }
        // The adapter is built once and reused. Later responses only replace its data through
        // setData.
        if (adapter == null) {
            adapter = new TypeWinProAdapter(requireActivity());
            commonXR.setAdapter(adapter);
        }
        adapter.setData(resp.getType_rate());
        refreshStateView();
    }

    /**
     * Chooses the state from what the adapter now holds. No adapter, null data or zero rows show
     * the no-data text, and anything else shows content.
     */
    private void refreshStateView() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
}
