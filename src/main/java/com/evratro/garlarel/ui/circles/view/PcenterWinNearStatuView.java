/*
 * Shows recent status entries in a two-column grid with a thin vertical divider drawn between the
 * columns, fed by the activity-scoped PersonalAchViewModel. Building the view inflates the shared
 * list layout, binds the list and the state panel, colours the panel and subscribes to the
 * response. It then installs the divider decoration and the two-span grid layout manager. Each
 * response goes through showData into an adapter created on first use, then through
 * refreshStateView. The hosting context must be a FragmentActivity.
 */
package com.evratro.garlarel.ui.circles.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.adapter.WinProNearStatusAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 个人中心近期状态
 */
public class PcenterWinNearStatuView extends LinearLayout {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;


    WinProNearStatusAdapter adapter;

    public PcenterWinNearStatuView(Context context) {
        this(context, null);
    }

    public PcenterWinNearStatuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PcenterWinNearStatuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs exactly once.
     */
    public PcenterWinNearStatuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public static PcenterWinNearStatuView getInstance(Context context) {
        return new PcenterWinNearStatuView(context);
    }


    private void initStateView() {
        stateView.showContentNoAnim();
    }

    private void initColors() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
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

        // The divider colour is read from the current skin only once, when the view is built.
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_dialog_line_bg));


        // Reserves space on the right of each item and paints a bar centred on the right edge of
        // the children at even indices, which the two-span grid below treats as the left column.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item in either column gets dp1 / 2 pixels of right inset. With dp1 = 3
                // that is 1 pixel, and with dp1 = 1 it is 0.
                outRect.right = dp1 / 2;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                int childCount = parent.getChildCount();
                // The bound stops before the last attached child. With 5 children, i runs from 0
                // to 3 and draws only after children 0 and 2, so a lone left item in the last row
                // gets no bar.
                for (int i = 0; i < childCount - 1; i++) {
                    if (i % 2 == 0) {
                        View childAt = parent.getChildAt(i);
                        // The bar runs from half a dip left to half a dip right of the child's
                        // right edge, using integer halves. A right edge of 540 with dp1 = 3 gives
                        // 539 to 541, over the child's full height.
                        int left = childAt.getRight() - dp1 / 2;
                        int right = childAt.getRight() + dp1 / 2;
                        c.drawRect(left, childAt.getTop(), right, childAt.getBottom(), dividerPaint);
                    }
                }
            }
        };

        commonXR.addItemDecoration(itemDecoration);
        // Two spans match the even/odd column rule in the decoration's onDraw.
        commonXR.setLayoutManager(new GridLayoutManager(getContext(), 2));

        return null;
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


        // The adapter is created and attached only on the first non-null response, and it is
        // reused afterwards.
        if (adapter == null) {
            adapter = new WinProNearStatusAdapter(getContext());
            commonXR.setAdapter(adapter);
        }

        adapter.setData(data.getLater_status());

        refreshStateView();
    }

    /**
     * Runs after setData, so an empty or null status list from a non-null response ends in the
     * no-data state.
     */
    private void refreshStateView() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
    /**
     * Although it is declared last, it is initialised before initView runs, because field
     * initializers execute right after super() and before the constructor body. The decoration
     * reads it during layout and drawing.
     */
    int dp1 = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1);
}
