/*
 * Feeds a two-level expandable list of dividend records. Each DividendGroupBean becomes a header
 * showing its key, and each entry of its list becomes a child row. An entry flagged isNoData is
 * drawn with a placeholder layout instead of a record row. The expandable adapter asks for counts
 * and view types, creates holders through the two create methods and fills them through the two
 * bind methods, all reading the shared datas list by group and child position. Tapping a record
 * opens a detail screen chosen by the record's type.
 */
package com.evratro.garlarel.ui.withdrawal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.recommendation.RecommendDetailActivity;
import com.evratro.garlarel.ui.withdrawal.WithDrawalDetailActivity;
import com.evratro.garlarel.ui.withdrawal.bean.DividendGroupBean;

import java.util.ArrayList;
import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class DividendListAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder>{
    /**
     * Group list read by every count, type and bind method. The empty list set here is replaced by
     * whatever the constructor receives, and that may be null.
     */
    private List<DividendGroupBean> datas = new ArrayList<>();

    /**
     * The header type is negative so it cannot equal either child type. isGroup relies on this
     * value to tell headers from children.
     */
    private static final int GROUP_ITEM = -1;
    private static final int CHILD_ITEM = 1;
    private static final int NODATA_ITEM = 2;

    public DividendListAdapter(List<DividendGroupBean> datas){
        this.datas = datas;
    }


    /**
     * Swaps in the given list without copying it, then expands every group so all child rows show
     * at once. Later changes to the caller's list are seen by the adapter.
     */
    public void setDatas(List<DividendGroupBean> datas) {
        this.datas = datas;
        expandAllGroup();
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_group, parent, false);
        return new GroupTitleVH(view);
    }

    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // The view type comes from getChildItemViewType. Any value other than the two child
        // constants throws.
        switch (viewType) {
            case CHILD_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dividend_child, parent, false);
                viewHolder = new RecordVH(view);
                break;
            case NODATA_ITEM:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);
                viewHolder = new NoDataVH(view0);
                break;
            default:
                throw new IllegalArgumentException("unSupport viewType:" + viewType);
        }
        return viewHolder;
    }

    @Override
    protected void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition, List<?> payloads) {
        // The bean is fetched before the payload check, so the group and child positions must be
        // valid even for partial updates.
        DividendGroupBean.DividendBean dateBean = datas.get(groupPosition).getList().get(childPosition);

        // Only a full bind, one with no payloads, writes the row. A bind that carries payloads
        // leaves the views as they were.
        if (payloads.isEmpty()) {
            if (holder instanceof RecordVH) {
                RecordVH recordVH = (RecordVH) holder;
                recordVH.timeTv.setText(TimeUtils.getyyyy_MM_dd_HH_mm(dateBean.getAdd_time()));
                recordVH.dividendNameTv.setText(dateBean.getTitle());
                recordVH.amountTv.setText(dateBean.getPrice_str());
                // Balance gets two decimals after the prefix. For example, 12.5 shows as 余额12.50.
                recordVH.balanceTv.setText(String.format("余额%.2f", dateBean.getBalance()));

                // The bean is stored on the row view, and the listener reads it back from the tag,
                // so a tap always acts on the record bound most recently.
                recordVH.itemView.setTag(dateBean);
                recordVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DividendGroupBean.DividendBean dividendBean = (DividendGroupBean.DividendBean) v.getTag();
                        // Type 2 opens the withdrawal detail screen, and types 1 and 3 open the
                        // recommendation detail. Both are keyed by plan_id, and any other type
                        // does nothing on tap.
                        if (dividendBean.getType() == 2) {
                            WithDrawalDetailActivity.Companion.startToWithDrawalDetailActivity(v.getContext(), dividendBean.getPlan_id());
                        } else if (dividendBean.getType() == 1 || dividendBean.getType() == 3) {
                            RecommendDetailActivity.Companion.startToRecommendDetailActivity(v.getContext(), dividendBean.getPlan_id());
                        }
                    }
                });
            } else if (holder instanceof NoDataVH) {
                // the placeholder row has nothing to bind
            }
        }
    }

    @Override
    protected void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean isExpand, List<?> payloads) {
        DividendGroupBean dateBean = datas.get(groupPosition);

        if (payloads.isEmpty()) {
            // The cast holds because getGroupItemViewType returns only GROUP_ITEM, so every header
            // is created as GroupTitleVH.
            GroupTitleVH groupTitleVH = (GroupTitleVH) holder;
            groupTitleVH.titleTv.setText(dateBean.getgKey());
        }
    }

    /**
     * Headers do not react to expanding or collapsing and look the same either way.
     */
    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long animDuration, boolean isExpand) {

    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The placeholder is chosen per child entry, so one group can mix placeholder and record
        // rows.
        if (datas.get(groupPosition).getList().get(childPosition).isNoData()) {
            return NODATA_ITEM;
        } else {
            return CHILD_ITEM;
        }

    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group whose list is null reports no children, so no child of it is ever bound.
        if (datas.get(groupPosition).getList() == null) {
            return 0;
        } else {
            return datas.get(groupPosition).getList().size();
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Every header shares one view type, which is why onCreateGroupViewHolder ignores
        // viewType.
        return GROUP_ITEM;
    }

    @Override
    public boolean isGroup(int viewType) {
        // Only GROUP_ITEM is a header type. Both child constants are positive and fall on the
        // child side.
        return viewType == GROUP_ITEM;
    }

    /**
     * Holder for a header row. ButterKnife.bind fills titleTv from the inflated view.
     */
    static class GroupTitleVH extends ViewHolder {
        @BindView(com.eldebex.R.id.titleTv)
        TextView titleTv;

        GroupTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a record row. The constructor binds all four text fields, so item_dividend_child
     * must contain each id.
     */
    static class RecordVH extends ViewHolder {
        @BindView(R.id.dividendNameTv)
        TextView dividendNameTv;
        @BindView(R.id.amountTv)
        TextView amountTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.balanceTv)
        TextView balanceTv;
        RecordVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the placeholder row. Its text stays as the layout provides it.
     */
    static class NoDataVH extends ViewHolder {
        @BindView(R.id.nodataTv)
        TextView nodataTv;

        NoDataVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
