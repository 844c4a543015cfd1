/*
 * Shows a per-league win-rate table inside a skinned linear layout. Building the view inflates its
 * layout into the view itself, binds the child views, colours the header and the state panel, and
 * subscribes to the activity-scoped PersonalAchViewModel. Each response then goes through showData
 * into an adapter created on first use, and refreshStateView chooses between the list and the
 * no-data text. The hosting context must be a FragmentActivity, because both the view model lookup
 * and the observer's lifecycle owner cast it to one.
 */
package com.evratro.garlarel.ui.circles.view;

import android.content.Context;
import android.graphics.Paint;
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
import com.evratro.garlarel.ui.circles.adapter.LeagueWinProAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 个人中心联赛胜率
 */
public class PcenterLeagueWinProView extends LinearLayout {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;
    @BindView(R.id.tableHeadLL)
    LinearLayout tableHeadLL;

    LeagueWinProAdapter adapter;

    /**
     * One density-independent pixel in screen pixels, truncated to int, so a 2.75x screen gives 2.
     * Field initializers run right after super() and before the constructor body, so the value is
     * set before initView runs.
     */
    int dp1 = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1);

    public PcenterLeagueWinProView(Context context) {
        this(context, null);
    }

    public PcenterLeagueWinProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PcenterLeagueWinProView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs exactly once whichever constructor
     * is used.
     */
    public PcenterLeagueWinProView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public static PcenterLeagueWinProView getInstance(Context context) {
        return new PcenterLeagueWinProView(context);
    }


    private void initStateView() {
        stateView.showContentNoAnim();
    }

    private View initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as the root returns this view, so the bind below fills this
        // object's annotated fields, which are null until then.
        View view = inflate(context, R.layout.fragment_personal_leaguewin, this);
        ButterKnife.bind(view);
        initStateView();
        initColors();

        Paint dividerPaint = new Paint();
        int lineWidth = dp1 / 2;
        dividerPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.border));

        // The provider is keyed by the activity, so views in the same activity get one shared view
        // model and observe the same response.
        PersonalAchViewModel achViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(PersonalAchViewModel.class);
        // Observing with the activity as owner delivers changes only while it is at least started,
        // and the latest value is sent on subscription.
        achViewModel.getInfoResp().observe((FragmentActivity) getContext(), new Observer<GetExpertRecordResp>() {
            @Override
            public void onChanged(GetExpertRecordResp getExpertRecordResp) {
                showData(getExpertRecordResp);
            }
        });

        return null;
    }

    private void initColors() {
        tableHeadLL.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_pcenter_tableheader));
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
    }

    /**
     * A null response shows the no-data text and leaves any rows already in the adapter as they
     * are.
     */
    private void showData(GetExpertRecordResp data) {
        if (data == null) {
            stateView.showNoDataText();
            return;
        }


        // The adapter is created and attached only on the first non-null response. Later responses
        // reuse it.
        if (adapter == null) {
            adapter = new LeagueWinProAdapter(getContext());
            commonXR.setAdapter(adapter);
        }

        adapter.setData(data.getLeague_rate());

        refreshStateView();
    }

    /**
     * Runs after setData, so a non-null response with an empty or null league list still ends in
     * the no-data state instead of an empty table.
     */
    private void refreshStateView() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
}
