/*
 * Feeds a two-level expandable list of withdrawal records. Each WithDrawalGroupBean is a header
 * showing its key, and each RecordBean in its list is a child row. Entries flagged isNoData are
 * drawn with a placeholder layout. A record row shows its time, bank and card text, amount and a
 * status label, and a tap opens the withdrawal detail screen by record id. The bind methods and
 * the child-type method return early on a null or empty list, so the view may ask for rows while
 * the list is missing.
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
import com.evratro.garlarel.ui.withdrawal.WithDrawalDetailActivity;
import com.evratro.garlarel.ui.withdrawal.bean.WithDrawalGroupBean;

import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class WithdrawalRecordAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder>{
    /**
     * Group list shared by all count, type and bind methods. It may be null, and getGroupCount
     * then reports zero groups.
     */
    private List<WithDrawalGroupBean> datas;

    /**
     * The header type is negative so it never equals a child type, and isGroup compares against it
     * to split headers from children.
     */
    private static final int GROUP_ITEM = -1;
    private static final int CHILD_ITEM = 1;
    private static final int NODATA_ITEM = 2;

    /**
     * Replaces the list without copying it and expands every group, so all records are visible at
     * once.
     */
    public void setDatas(List<WithDrawalGroupBean> datas) {
        this.datas = datas;
        expandAllGroup();
    }

    public WithdrawalRecordAdapter(List<WithDrawalGroupBean> datas){
        this.datas = datas;
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_group, parent, false);
        return new GroupTitleVH(view);
    }

    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // The type comes from getChildItemViewType. Any value other than the two child constants
        // throws.
        switch (viewType) {
            case CHILD_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_child, parent, false);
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
        // With no list to read, binding stops here and the row keeps whatever it showed before.
        if (datas == null || datas.size() == 0) return;
        WithDrawalGroupBean.RecordBean recordBean = datas.get(groupPosition).getList().get(childPosition);

        // Only a full bind, with no payloads, writes the row. Partial updates leave it unchanged.
        if (payloads.isEmpty()) {
            if (holder instanceof RecordVH) {
                RecordVH recordVH = (RecordVH) holder;

                recordVH.timeTv.setText(TimeUtils.getyyyy_MM_dd_HH_mm(recordBean.getAdd_time()));

                // Type 1 puts a label before the card number in the parentheses; any other type
                // shows the number alone. For example, bank X and card 1234 give "X  (尾号1234)" for
                // type 1 and "X  (1234)" otherwise.
                if (recordBean.getType() == 1) {
                    recordVH.bankCodeTv.setText(String.format("%1$s  (尾号%2$s)", recordBean.getBank(), recordBean.getCard_number()));
                } else {
                    recordVH.bankCodeTv.setText(String.format("%1$s  (%2$s)", recordBean.getBank(), recordBean.getCard_number()));
                }

                // The amount is the balance's string form followed by the 元 suffix.
                String amount = recordBean.getBalance()+"元";
                if (recordBean.getStatus() == 2) {
                    amount = recordBean.getBalance()+"元";
                }
                recordVH.amountTv.setText(amount);

                String status = "";
                // Status 1, 2 and 3 map to the success, failure and processing labels. Any other
                // value leaves the status text empty.
                switch (recordBean.getStatus()) {
                    case 1:
                        status = "提现成功";
                        break;
                    case 2:
                        status = "提现失败";
                        break;
                    case 3:
                        status = "处理中";
                        break;
                }
                recordVH.statuTv.setText(status);

                // The record is kept on the row view, and the listener reads it back, so a
                // recycled row acts on the record bound most recently.
                recordVH.itemView.setTag(recordBean);
                recordVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WithDrawalGroupBean.RecordBean recordBean = (WithDrawalGroupBean.RecordBean) v.getTag();
                        // The detail screen is keyed by the record's own id.
                        WithDrawalDetailActivity.Companion.startToWithDrawalDetailActivity(v.getContext(), recordBean.getId());
                    }
                });
            } else if (holder instanceof NoDataVH) {
                // the placeholder row has nothing to bind
            }
        }
    }

    @Override
    protected void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean isExpand, List<?> payloads) {
        // A null or empty list means there is no header to fill, so the row is left as it was.
        if (datas == null || datas.size() <= 0 ) return;
        WithDrawalGroupBean dateBean = datas.get(groupPosition);

        if (payloads.isEmpty()) {
            // The cast holds because getGroupItemViewType returns only GROUP_ITEM, so every header
            // is a GroupTitleVH.
            GroupTitleVH groupTitleVH = (GroupTitleVH) holder;
            groupTitleVH.titleTv.setText(dateBean.getgKey());
        }
    }

    /**
     * Headers do not change when a group expands or collapses.
     */
    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long animDuration, boolean isExpand) {

    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // With no list, every child is reported as a placeholder, so the create step still gets a
        // supported type.
        if (datas == null || datas.size() == 0) return NODATA_ITEM;
        // The choice is made per entry, so a group can mix placeholder and record rows.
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
        // A group whose list is null has no children, so none of its children are bound.
        if (datas.get(groupPosition).getList() == null) {
            return 0;
        } else {
            return datas.get(groupPosition).getList().size();
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // All headers share one type, which is why onCreateGroupViewHolder ignores viewType.
        return GROUP_ITEM;
    }

    @Override
    public boolean isGroup(int viewType) {
        // Only GROUP_ITEM is a header type. The positive child constants fall on the child side.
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
     * Holder for a record row. The constructor binds all four text fields, so
     * item_withdrawal_child must contain each id.
     */
    static class RecordVH extends ViewHolder {
        @BindView(R.id.amountTv)
        TextView amountTv;
        @BindView(R.id.bankCodeTv)
        TextView bankCodeTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statuTv)
        TextView statuTv;
        RecordVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the placeholder row. Its text is left as the layout sets it.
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
