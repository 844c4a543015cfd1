/*
 * Shows transfer groups, where each TeamTransferBean becomes a titled row holding a nested
 * vertical list of its members. The nested RecyclerView keeps its child adapter across binds, so a
 * recycled row only receives new data.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.FullyLinearLayoutManager;

import java.util.List;

public class TeamTransferAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TeamTransferAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TeamTransferBean.TRANSFER_TYPE, R.layout.item_team_transfer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        TeamTransferBean bean = (TeamTransferBean) item;
        TextView titleTv = helper.findView(R.id.titleNameTv);
        RecyclerView memberListRv = helper.findView(R.id.memberListRv);
        // Reading the existing adapter first lets a recycled row reuse its
        // TeamTransferChildAdapter instead of creating one on every bind.
        RecyclerView.Adapter adapter = memberListRv.getAdapter();
        // A new layout manager is set on every bind.
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(memberListRv.getContext());
        fullyGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        memberListRv.setLayoutManager(fullyGridLayoutManager);

        titleTv.setText(bean.getTitle());


        if (adapter == null) {
            adapter = new TeamTransferChildAdapter(memberListRv.getContext());
        }
        // The cast below assumes any adapter already on this list is a TeamTransferChildAdapter.
        memberListRv.setAdapter(adapter);
        ((TeamTransferChildAdapter)adapter).setData(bean.getList());
    }

    /**
     * Gives each item a 15 dp bottom gap; the other sides stay zero.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,0,0,Utils.dipToPx(BaseManager.getInstance().getContext(), 15));
        }
    };
}
