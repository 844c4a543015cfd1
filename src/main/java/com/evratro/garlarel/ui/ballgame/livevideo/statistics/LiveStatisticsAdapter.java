/*
 * Drives an expandable list on the live statistics screen in which each entry of datas is one
 * group with at most one child row. A RealTimeIndexBean group gets a header titled by its pan_id
 * and a child with a nested RealTimeIndexAdapter, or a no-data row when its list is empty; a
 * GetGameEventResp group gets an events header and a child with a nested GameInfoEventsAdapter
 * filtered by a goals-only checkbox. The ExpandableAdapter base reads counts and view types,
 * creates holders by type and calls the bind methods with group positions that index datas
 * directly.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.socket.push.push1011.EventContentBean;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.adapter.GameInfoEventsAdapter;
import com.evratro.garlarel.ui.ballgame.summary.EventsHolder;
import com.evratro.garlarel.view.MyInnerRecyclerView;

import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class LiveStatisticsAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * Tag for the expand-change log line.
     */
    private final String TAG = LiveStatisticsAdapter.class.getSimpleName();
    /**
     * Labels are looked up once, when the adapter is built, each call passing a key and a default
     * text; later binds reuse these values.
     */
    private final  String EventDetail_LiveStat_Events = LgTools.getString("EventDetail_LiveStat_Events", "比赛事件");
    private final  String EventDetail_LiveStat_JustLookGoal = LgTools.getString("EventDetail_LiveStat_JustLookGoal", "只看进球");
    private final  String EventDetail_LiveStat_Time = LgTools.getString("EventDetail_LiveStat_Time", "时间");
    private final  String EventDetail_LiveStat_Score = LgTools.getString("EventDetail_LiveStat_Score", "比分");
    private final  String EventDetail_LiveStat_Chu = LgTools.getString("EventDetail_LiveStat_Chu", "初");
    private final  String EventDetail_LiveStat_Ji = LgTools.getString("EventDetail_LiveStat_Ji", "即");

    /**
     * The group type is -1 so it can never equal a child type (1 to 3); isGroup relies on that to
     * tell the two apart.
     */
    public static final int GROUP_ITEM = -1;
    public static final int CHILD_INDEX_ITEM = 1;
    public static final int CHILD_EVENT_ITEM = 2;
    public static final int NODATA_ITEM = 3;

    /**
     * One element per group, in display order; a null list is reported by getGroupCount as zero
     * groups.
     */
    private List<MultiItemEntity> datas;

    public LiveStatisticsAdapter(List<MultiItemEntity> datas){
        this.datas  = datas;
    }

    public List<MultiItemEntity> getData(){
        return  datas;
    }

    /**
     * After swapping the list, asks the base adapter to expand all groups so their child rows show
     * without a tap.
     */
    public void setDatas(List<MultiItemEntity> datas) {
        this.datas = datas;
        expandAllGroup();
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Every group uses the same header layout, since getGroupItemViewType reports only one
        // type.
        View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_liveindex_group, parent, false);

        return new GroupTitleVH(groupView);
    }

    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getChildItemViewType; any other value reaches the throw below.
        switch (viewType) {
            case CHILD_INDEX_ITEM:
                View indexView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_statistics_index, parent, false);
                return new IndexDataVH(indexView);
            case CHILD_EVENT_ITEM:
                View eventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_ballgameinfo_event, parent, false);
                return new EventDataVH(eventView);
            case NODATA_ITEM:
                View nodataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);
                return new NoDataVH(nodataView);

        }

        throw new IllegalArgumentException("unSupport viewType:" + viewType);

    }


    @Override
    protected void onBindChildViewHolder(ExpandableAdapter.ViewHolder viewHolder, int groupPosition, int childPosition, List<?> payloads) {

        // Nothing is bound while the list is null or empty.
        if (datas == null || datas.size() == 0) {
            return;
        }

        MultiItemEntity item = datas.get(groupPosition);
        // Only full binds with no payloads fill the row; a bind with payloads leaves the views as
        // they were.
        if (payloads.isEmpty()) {
            // The branch depends on both the group's data type and the holder type, since a
            // RealTimeIndexBean with an empty list gets a NoDataVH child.
            if(item instanceof RealTimeIndexBean){
                if(viewHolder instanceof IndexDataVH){
                    IndexDataVH indexViewHolder = (IndexDataVH) viewHolder;
                    indexViewHolder.timeTv.setText(EventDetail_LiveStat_Time);
                    indexViewHolder.scoreTv.setText(EventDetail_LiveStat_Score);
                    indexViewHolder.initTv.setText(EventDetail_LiveStat_Chu);
                    indexViewHolder.realTimeTv.setText(EventDetail_LiveStat_Ji);

                    // The nested adapter is created once per child view and then reused, so a
                    // rebind only replaces its pan id and rows.
                    RecyclerView.Adapter indexAdapter=indexViewHolder.indexDataXrv.getAdapter();
                    if(indexAdapter==null){
                        indexAdapter=new RealTimeIndexAdapter(indexViewHolder.indexDataXrv.getContext() );
                        indexViewHolder.indexDataXrv.setAdapter(indexAdapter);
                    }
                    RealTimeIndexAdapter indexAdapterNew=(RealTimeIndexAdapter)indexAdapter;
                    RealTimeIndexBean realTimeIndexBean=(RealTimeIndexBean)item;
                    indexAdapterNew.setPan_id( realTimeIndexBean.getPan_id() );
                    indexAdapterNew.setData( realTimeIndexBean.getList());
                }
                if(viewHolder instanceof NoDataVH){
                    NoDataVH noindexDataVH=(NoDataVH)viewHolder;
                    noindexDataVH.nodataTv.setText(LgTools.getString("MT_NoData", "暂无数据!") );
                }

            }else if(item instanceof GetGameEventResp){
                if(viewHolder instanceof EventDataVH){
                    EventDataVH eventDataVH=(EventDataVH)viewHolder;
                    eventDataVH.only_goal_tv.setText(EventDetail_LiveStat_JustLookGoal);

                    RecyclerView.Adapter adapter=eventDataVH.ballGameInfoXR.getAdapter();
                    // The event list is rebuilt from the response on every full bind, keeping only
                    // goals while the checkbox is checked, so the checkbox state decides what the
                    // nested list shows.
                    List<MultiItemEntity> data=EventsHolder.Companion.dealEventData((GetGameEventResp)item, eventDataVH.onlyGoalCb.isChecked());
                    // The first bind creates the nested adapter with that list; later binds hand
                    // the new list to setList.
                    if(adapter==null){
                        GameInfoEventsAdapter gameInfoEventsAdapter=new GameInfoEventsAdapter(data);
                        eventDataVH.ballGameInfoXR.setAdapter(gameInfoEventsAdapter);
                    }else {
                        ((GameInfoEventsAdapter)adapter).setList(data);
                    }
                    // Rebind so the event list is filtered by the "goals only" state
                    eventDataVH.onlyGoalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Each bind sets a fresh listener that replaces the old one, so one
                            // toggle triggers one refresh, and the rebind reads isChecked again.
                            notifyDataSetChanged();
                        }
                    });
                }
                if(viewHolder instanceof NoDataVH){
                    NoDataVH noindexDataVH=(NoDataVH)viewHolder;
                    noindexDataVH.nodataTv.setText(LgTools.getString("MT_NoData", "暂无数据!") );
                }

            }
        }
    }

    @Override
    protected void onBindGroupViewHolder(ExpandableAdapter.ViewHolder viewHolder, int groupPosition, boolean isExpand, List<?> payloads) {
        if (datas == null || datas.size() <= 0) {
            return;
        }

        MultiItemEntity item = null;
        if(datas.get(groupPosition)!=null&& datas.get(groupPosition) instanceof RealTimeIndexBean) {
            item =  (RealTimeIndexBean)datas.get(groupPosition);

            if (payloads.isEmpty()) {
                String title = ((RealTimeIndexBean) item).getName();
                // The title starts as the bean's name and is replaced by a localized title for
                // pan_id 1, 2 or 3; for example pan_id 2 looks up MT_JC_OU, while pan_id 4 keeps
                // getName().
                if (((RealTimeIndexBean) item).getPan_id() == 1) {
                    title = LgTools.getString("MT_JC_YA", "亚盘");
                } else if (((RealTimeIndexBean) item).getPan_id() == 2) {
                    title = LgTools.getString("MT_JC_OU", "欧盘");
                } else if (((RealTimeIndexBean) item).getPan_id() == 3) {
                    title = LgTools.getString("MT_JC_OV", "大小球");
                }
                // The cast holds because onCreateGroupViewHolder builds only GroupTitleVH.
                GroupTitleVH groupTitleVH = (GroupTitleVH) viewHolder;
                groupTitleVH.groupTitleTv.setText(title);
                // The icon follows the expanded state at bind time; onGroupViewHolderExpandChange
                // animates it when the state flips.
                if (isExpand) {
                    groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_up);
                } else {
                    groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_down);
                }
            }

        }
        // The events header text is fixed and does not depend on the response contents.
        if(datas.get(groupPosition)!=null&& datas.get(groupPosition) instanceof GetGameEventResp) {
            item =  (GetGameEventResp)datas.get(groupPosition);
            if (payloads.isEmpty()) {
                GroupTitleVH groupTitleVH = (GroupTitleVH) viewHolder;
                groupTitleVH.groupTitleTv.setText(EventDetail_LiveStat_Events);
                if (isExpand) {
                    groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_up);
                } else {
                    groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_down);
                }
            }
        }

    }

    /**
     * The rotations are absolute targets, 90 on expand and -180 on collapse, not steps added to
     * the current angle.
     */
    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder viewHolder, int groupPosition, long animDuration, boolean expand) {
        LogUtil.i(TAG, "expand = " + expand);
        // Only header holders carry the switch icon; other holders are left alone.
        if (viewHolder instanceof GroupTitleVH) {
            GroupTitleVH groupTitleVH = (GroupTitleVH) viewHolder;
            ImageView expandImg = groupTitleVH.groupSwitchIv;
            if (expand) {
                // Given one value, ObjectAnimator animates from the view's current rotation to
                // that target over animDuration.
                ObjectAnimator.ofFloat(expandImg, View.ROTATION, 90f).setDuration(animDuration).start();
            } else {
                ObjectAnimator.ofFloat(expandImg, View.ROTATION, -180f).setDuration(animDuration).start();
            }
        }

    }

    @Override
    public int getChildItemViewType(int groupPos, int childPos) {
        // With no data, every child is typed as a no-data row.
        if (datas == null || datas.size() == 0) {
            return NODATA_ITEM;
        }

        // A RealTimeIndexBean with 0 rows gives NODATA_ITEM and one with 3 rows gives
        // CHILD_INDEX_ITEM; anything else, null included, falls through to the event row type.
        if(datas.get(groupPos)!=null&& datas.get(groupPos) instanceof RealTimeIndexBean) {
            if(((RealTimeIndexBean)datas.get(groupPos)).getList()==null || ((RealTimeIndexBean)datas.get(groupPos)).getList().size()==0){
                return NODATA_ITEM;
            }
            return CHILD_INDEX_ITEM;
        }
        return CHILD_EVENT_ITEM;

    }

    @Override
    public int getGroupItemViewType(int i) {
        return GROUP_ITEM;
    }

    @Override
    public int getGroupCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public int getChildCount(int groupPos) {

        // A RealTimeIndexBean with a null list gets no child row at all, while an empty list gets
        // one child that getChildItemViewType turns into the no-data row. A GetGameEventResp
        // always has one child; any other item, null included, has none.
        if(datas.get(groupPos)!=null&& datas.get(groupPos) instanceof RealTimeIndexBean) {
            if(((RealTimeIndexBean)datas.get(groupPos)).getList()!=null){
                return 1;
            }
        }
        if(datas.get(groupPos)!=null&& datas.get(groupPos) instanceof GetGameEventResp) {
            return 1;
        }

        return 0;
    }

    @Override
    public boolean isGroup(int i) {
        // The base adapter passes a view type here; only -1, the type every group header reports,
        // counts as a group.
        return i == GROUP_ITEM;
    }

    /**
     * Header holder with the title text and expand icon.
     */
    static class GroupTitleVH extends ExpandableAdapter.ViewHolder {
        @BindView(R.id.groupTitleTv)
        TextView groupTitleTv;
        @BindView(R.id.groupSwitchIv)
        ImageView groupSwitchIv;

        GroupTitleVH(View itemView) {
            super(itemView);

            // ButterKnife.bind builds the matching _ViewBinding class, which fills these fields or
            // throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the event child row: the nested event list, the goals-only checkbox and its
     * label.
     */
    static class EventDataVH extends ExpandableAdapter.ViewHolder {

        /**
         * The event ids come from com.eldebex.R while filterLL comes from the app's R. The
         * binding class must resolve each id from the same place.
         */
        @BindView(com.eldebex.R.id.ballGameInfoXR)
        MyInnerRecyclerView ballGameInfoXR;
        @BindView(com.eldebex.R.id.onlyGoalCb)
        CheckBox onlyGoalCb;
        @BindView(com.eldebex.R.id.only_goal_tv)
        TextView only_goal_tv;
        @BindView(R.id.filterLL)
        ViewGroup filterLL;

        EventDataVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the index child row: four column labels and the nested list of index rows.
     */
    static class IndexDataVH extends ExpandableAdapter.ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(com.eldebex.R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.initTv)
        TextView initTv;
        @BindView(R.id.realTimeTv)
        TextView realTimeTv;
        @BindView(R.id.indexDataXrv)
        MyInnerRecyclerView indexDataXrv;

        IndexDataVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a child row with nothing to show.
     */
    static class NoDataVH extends ExpandableAdapter.ViewHolder {
        @BindView(R.id.nodataTv)
        TextView nodataTv;

        NoDataVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns true at the first event whose record BallActionsUtil.isTrueGoal accepts; a null or
     * empty list returns false without looping.
     */
    private boolean hasGoal(List<EventContentBean> eventList){
        if(eventList==null ||eventList.size()==0){
            return false;
        }
        for (EventContentBean item: eventList){
            if( BallActionsUtil.isTrueGoal(item.getRecord()) ){
                return true;
            }
        }
        return false;
    }


}
