/*
 * Shows the latest-status entries from the activity-wide PersonalAchViewModel in a two-column
 * grid. initView sets up the state view and colours, then observes the view model. It also adds an
 * item decoration that reserves half a dp to the right of every cell and draws a thin vertical
 * line after left-column cells. Each response goes through showData, which creates the adapter on
 * first use, sets the status list and then lets refreshStateView choose between content and the
 * no-data text.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.adapter.WinProNearStatusAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import skin.support.content.res.SkinCompatResources;

public class PcenterWinNearStatuFragment extends BaseFragment {

    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;

    WinProNearStatusAdapter adapter;

    /**
     * One dp in pixels, read from the global context when the fragment object is constructed. The
     * decoration halves it, so dp1 = 3 gives 1 pixel by integer division.
     */
    int dp1 = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1.0F);

    public static PcenterWinNearStatuFragment getInstance() {
        return new PcenterWinNearStatuFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_common_xrv;
    }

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

    private void initColors() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
    }


    @Override
    public View initView(View mainView, Bundle savedInstanceState) {
        initStateView();
        initColors();
        PersonalAchViewModel achViewModel = new ViewModelProvider(requireActivity()).get(PersonalAchViewModel.class);
        achViewModel.getInfoResp().observe(getViewLifecycleOwner(), new Observer<GetExpertRecordResp>() {
            @Override
            public void onChanged(GetExpertRecordResp resp) {
                LogUtil.i(TAG, "刷新UI");
                showData(resp);
            }
        });

        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_dialog_line_bg));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item keeps dp1 / 2 pixels free on its right edge, which is where onDraw
                // paints the divider.
                outRect.right = dp1 / 2;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Only children from index 0 to childCount - 2 are visited. With 5 children,
                // indices 0 and 2 get a line, and the last child never does. The rectangle is
                // centred on the child's right edge: a right of 540 with dp1 = 3 spans from 539 to
                // 541.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - 1; i++) {
                    // vertical divider to the right of each left-column item
                    if (i % 2 == 0) {
                        View child = parent.getChildAt(i);
                        int left = child.getRight() - dp1 / 2;
                        int right = child.getRight() + dp1 / 2;
                        c.drawRect(left, child.getTop(), right, child.getBottom(), dividerPaint);
                    }
                }
            }
        };
        commonXR.addItemDecoration(itemDecoration);
        // Two spans per row, which is what the even-index test in onDraw relies on to find
        // left-column cells.
        commonXR.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void showData(GetExpertRecordResp resp) {
        // Only a null response is handled here. A null or empty status list is passed on and then
        // reported by refreshStateView as no data.
        if (resp == null) {
            stateView.showNoDataText();
            return;
        }
        if (adapter == null) {
            adapter = new WinProNearStatusAdapter(requireActivity());
            commonXR.setAdapter(adapter);
        }
        adapter.setData(resp.getLater_status());
        refreshStateView();
    }

    private void refreshStateView() {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
}
