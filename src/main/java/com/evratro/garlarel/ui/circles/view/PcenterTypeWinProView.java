/*
 * Shows a list of win rates by type, fed by the activity-scoped PersonalAchViewModel. Building the
 * view inflates the shared list layout into this view, binds the list and the state panel, sets
 * the panel colour and subscribes. Each response then goes through showData into an adapter
 * created on first use, and then through refreshStateView. A null response or an empty or null
 * type list is treated as no data before the adapter is touched. The hosting context must be a
 * FragmentActivity.
 */
package com.evratro.garlarel.ui.circles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.adapter.TypeWinProAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 个人中心类型胜率
 */
public class PcenterTypeWinProView extends LinearLayout {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;

    TypeWinProAdapter adapter;

    public PcenterTypeWinProView(Context context) {
        this(context, null);
    }

    public PcenterTypeWinProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PcenterTypeWinProView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs exactly once.
     */
    public PcenterTypeWinProView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public static PcenterTypeWinProView getInstance(Context context) {
        return new PcenterTypeWinProView(context);
    }


    private void initStateView() {
        stateView.showContentNoAnim();
    }

    private View initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as the root returns this view, so the bind fills this object's
        // fields.
        View view = inflate(context, R.layout.fragment_common_xrv, this);
        ButterKnife.bind(view);
        initStateView();
        initColors();

        // Keyed by the activity, so this view shares one view model and response with the other
        // views in the same activity.
        PersonalAchViewModel achViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(PersonalAchViewModel.class);
        achViewModel.getInfoResp().observe((FragmentActivity) getContext(), new Observer<GetExpertRecordResp>() {
            @Override
            public void onChanged(GetExpertRecordResp getExpertRecordResp) {
                showData(getExpertRecordResp);
            }
        });

        return null;
    }

    private void initColors() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
    }

    private void showData(GetExpertRecordResp data) {
        // Returning early here means the adapter keeps whatever rows it last received, and only
        // the state panel changes.
        if (data == null || data.getType_rate() == null || data.getType_rate().size() == 0) {
            stateView.showNoDataText();
            return;
        }


        // The adapter is created and attached only on the first response that has rows, and it is
        // reused afterwards.
        if (adapter == null) {
            adapter = new TypeWinProAdapter(getContext());
            commonXR.setAdapter(adapter);
        }

        adapter.setData(data.getType_rate());

        refreshStateView();
    }

    /**
     * Shows the list without animation when the adapter holds at least one row, and otherwise the
     * no-data text.
     */
    private void refreshStateView() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
}
