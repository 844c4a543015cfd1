/*
 * Shows chat records as an expandable list in which each ChatRecordItem is a group headed by its
 * start date and its ChatRecordBean list supplies the child rows. The expandable base class asks
 * for counts and view types, creates holders by type, and then calls the bind methods. The list
 * reference is the only shared state and is read on every callback. A child bean flagged as
 * no-data gets a placeholder row. Tapping a record row opens one of two game-detail screens,
 * chosen by the record's sport type.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.ChatRecordBean;
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.ChatRecordItem;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

import skin.support.content.res.SkinCompatResources;

public class BallChatRecordAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    private final String TAG = BallChatRecordAdapter.class.getSimpleName();

    /**
     * Localized strings are looked up once per adapter, with the literal as fallback text when no
     * translation is found.
     */
    private final String MT_NoData = LgTools.getString("MT_NoData", "暂无数据~");//MT_NoData
    private final String ME_ChatRecord_Times = LgTools.getString("ME_ChatRecord_Times", "次");//ME_ChatRecord_Times

    /**
     * Groups use -1 so that isGroup can tell them apart from child types 1 and 2; any new child
     * type must avoid -1.
     */
    public static final int GROUP_ITEM = -1;
    public static final int CHILD_ITEM = 1;
    public static final int NODATA_ITEM = 2;

    private List<ChatRecordItem> datas;

    /**
     * The reference is stored as given, so later changes to the caller's list show up in the
     * adapter.
     */
    public BallChatRecordAdapter(List<ChatRecordItem> datas) {

        this.datas = datas;

    }

    public List<ChatRecordItem> getData() {

        return datas;

    }

    /**
     * Replaces the whole list and then expands every group, so all records are visible without the
     * user tapping the headers.
     */
    public void setDatas(List<ChatRecordItem> datas) {

        this.datas = datas;

        expandAllGroup();

    }

    @Override
    protected ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balllchatrecord_group_title, parent, false);
        return new GroupTitleVH(itemView);
    }

    @Override
    protected ExpandableAdapter.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        ExpandableAdapter.ViewHolder childHolder = null;

        View itemView = null;

        // The viewType comes from getChildItemViewType, which only returns CHILD_ITEM or
        // NODATA_ITEM; any other value is a programming error and throws.
        switch (viewType) {

            case CHILD_ITEM:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ballchatrecord_child, parent, false);

                childHolder = new ChildDataVH(itemView);

                break;

            case NODATA_ITEM:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);

                childHolder = new NoDataVH(itemView);

                break;

            default:
                throw new IllegalArgumentException("unSupport viewType:" + viewType);
        }
        return childHolder;
    }

    @Override
    protected void onBindChildViewHolder(ExpandableAdapter.ViewHolder holder, final int groupPosition, int childPosition, List<?> payloads) {

        // No data means nothing to bind; this also avoids an out-of-range get on an empty list.
        if (datas == null || datas.size() == 0)
            return;

        // The bean is read before the holder type is checked, so both row kinds rely on
        // childPosition being valid in this group's list.
        final ChatRecordBean childBean = (datas.get(groupPosition).getList()).get(childPosition);

        // Non-empty payloads mean a partial update, and this adapter does not handle those, so
        // such binds leave the row unchanged.
        if (payloads.isEmpty()) {

            if (holder instanceof ChildDataVH) {

                ChildDataVH childHolder = (ChildDataVH) holder;

                childHolder.contentTv.setText(childBean.getTitle_msg());

                childHolder.cmpTv.setText(childBean.getTournament_name());//赛事名称

                childHolder.dateTimeTv.setText(TimeUtils2.INSTANCE.getMMDD_HHMM(childBean.getStart_time().intValue()));


                // appendSpan and appendText add to the existing text, so the view is emptied
                // first; without this a recycled row would keep the previous count. With speak_num
                // 12 the result is a bold, size-20, skin-coloured "12" followed by the localized
                // times suffix.
                childHolder.numTv.setText("");
                ViewUtil.Companion.appendSpan(childHolder.numTv,
                        new TextSpanCreater.Builder(String.valueOf(childBean.getSpeak_num()))
                                .setTextSize(20)
                                .setStyle(Typeface.BOLD)
                                .setColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.tc_chat_name))
                                .build().create());
                ViewUtil.Companion.appendText(childHolder.numTv, ME_ChatRecord_Times);

                childHolder.teamATv.setText(childBean.getMain_team_name());

                childHolder.teamBTv.setText(childBean.getCust_team_name());

                // The listener is set again on every bind so that a recycled view opens the record
                // it shows now, not an earlier one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Sport type 1 opens BallGameDetailsActivity; any other value opens the
                        // _bk variant. Both get the event id and the "chat_ball" source tag.
                        if (childBean.getSport_type() == 1)
                            BallGameDetailsActivity.startBallGameDetailsActivity( v.getContext(),childBean.getEvent_id().intValue(), "chat_ball" );
                        else
                            BallGameDetailsActivity_bk.startBallGameDetailsActivity( v.getContext(),childBean.getEvent_id().intValue(), "chat_ball" );

                    }

                });

            }

            if (holder instanceof NoDataVH) {

                NoDataVH noDataHolder = (NoDataVH) holder;

                noDataHolder.nodataTv.setText(MT_NoData);

            }

        }

    }

    @Override
    protected void onBindGroupViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, boolean isExpanded, List<?> payloads) {

        // Skips empty data and null group entries; binding a null group would fail when its start
        // date is read.
        if (datas == null || datas.size() <= 0 || datas.get(groupPosition) == null)
            return;

        ChatRecordItem group = datas.get(groupPosition);

        if (payloads.isEmpty()) {

            // The cast holds because onCreateGroupViewHolder only ever creates GroupTitleVH.
            GroupTitleVH vh = (GroupTitleVH) holder;

            vh.groupTitleTv.setText(group.getStart_date());

        }

    }

    @Override
    protected void onGroupViewHolderExpandChange(ExpandableAdapter.ViewHolder holder, int groupPosition, long animDuration, boolean expand) {

        LogUtil.i(TAG, "onGroupViewHolderExpandChange groupPosition = " + groupPosition + "  animDuration = " + animDuration + "  expand = " + expand);

    }

    /**
     * A null or empty child list, or a bean flagged as no-data, maps to the placeholder row type.
     * Any other bean maps to a normal record row.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {

        if (datas.get(groupPosition).getList() == null || datas.get(groupPosition).getList().size() == 0) {
            return NODATA_ITEM;
        }

        ChatRecordBean childBean = (datas.get(groupPosition).getList()).get(childPosition);

        if (childBean.isNoData()) {
            return NODATA_ITEM;
        }
        return CHILD_ITEM;
    }

    @Override
    public int getGroupCount() {

        return datas == null ? 0 : datas.size();

    }

    @Override
    public int getChildCount(int groupPosition) {

        // A null list, null group or null child list all count as zero children, so such groups
        // show only their header.
        int size = (datas != null && datas.get(groupPosition) != null && datas.get(groupPosition).getList() != null) ?
                datas.get(groupPosition).getList().size() : 0;

        return size;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {

        return GROUP_ITEM;

    }

    @Override
    public boolean isGroup(int viewType) {

        // Only -1 marks a group, which matches getGroupItemViewType.
        return viewType == GROUP_ITEM;

    }


    /**
     * Holder for a normal record row; ButterKnife fills the annotated fields through the generated
     * binding class in its constructor.
     */
    static class ChildDataVH extends ViewHolder {

        /**
         * Most ids resolve in com.eldebex.R but dateTimeTv uses this app's R; the binding class
         * below must use the same ids.
         */
        @BindView(com.eldebex.R.id.contentTv)
        TextView contentTv;

        @BindView(com.eldebex.R.id.numTv)
        TextView numTv;

        @BindView(com.eldebex.R.id.cmpTv)
        TextView cmpTv;

        @BindView(R.id.dateTimeTv)
        TextView dateTimeTv;

        @BindView(com.eldebex.R.id.teamATv)
        TextView teamATv;

        @BindView(com.eldebex.R.id.teamBTv)
        TextView teamBTv;

        ChildDataVH(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holder for the placeholder row, which shows the localized no-data text.
     */
    static class NoDataVH extends ViewHolder {

        @BindView(R.id.nodataTv)
        TextView nodataTv;

        NoDataVH(View noDataView) {

            super(noDataView);

            ButterKnife.bind(this, noDataView);

        }

    }

    /**
     * Holder for a group header, which shows the group's start date.
     */
    static class GroupTitleVH extends ViewHolder {

        @BindView(R.id.groupTitleTv)
        TextView groupTitleTv;

        GroupTitleVH(View groupTitleView) {

            super(groupTitleView);

            ButterKnife.bind(this, groupTitleView);

        }

    }

}
