/*
 * Feeds an expandable RecyclerView where each group is an AreaListBean and its children are that
 * area's FilteringBean events. Groups show the area name, flag, an event count and an arrow.
 * Children show the event name and icon, and a tap opens FootballActivity when type is 1,
 * otherwise BaseketballActivity, with the stage id as TOURNAMENT_ID. An area with a null or empty
 * event list still gets one child, drawn as a no-data row, because getChildCount and
 * getChildItemViewType agree on that case.
 */
package com.evratro.garlarel.ui.course.filtering.adapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.database.details.BaseketballActivity;
import com.evratro.garlarel.ui.course.database.details.FootballActivity;

import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class BallGameDbListAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    private final String TAG = BallGameDbListAdapter.class.getSimpleName();

    /**
     * The group type differs from both child types because isGroup tells groups from children by
     * this value alone.
     */
    public static final int GROUP_ITEM = -1;
    public static final int CHILD_ITEM = 1;
    public static final int NODATA_ITEM = 3;

    /**
     * Every element is cast to AreaListBean wherever it is read, so other MultiItemEntity kinds
     * would fail with ClassCastException.
     */
    private List<MultiItemEntity> datas;
    /**
     * 1 opens the football detail screen on a child tap; any other value opens the basketball one.
     */
    private int type;
    private ExpandChangeListener mExpandChangeListener;

    /**
     * Text looked up by key DataBank_EventCount, with the second argument as the default; its [n]
     * is replaced by the event count when a group is bound.
     */
    public String getTaggamenum() {
        return LgTools.getString("DataBank_EventCount", "[n]个赛事");
    }

    public BallGameDbListAdapter(List<MultiItemEntity> datas, int type) {
        this.datas = datas;
        this.type = type;
    }

    public List<MultiItemEntity> getData() {
        return datas;
    }


    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void setDatas(List<MultiItemEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setmExpandChangeListener(ExpandChangeListener mExpandChangeListener) {
        this.mExpandChangeListener = mExpandChangeListener;
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_gamedb, parent, false);
        return new GroupTitleVH(view);
    }

    /**
     * Any view type other than CHILD_ITEM or NODATA_ITEM throws, so getChildItemViewType must
     * return only those two.
     */
    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case CHILD_ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_gamedb, parent, false);
                return new ChildDataVH(itemView);
            case NODATA_ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);
                return new NoDataVH(itemView);
        }
        throw new IllegalArgumentException("unSupport viewType:" + viewType);
    }

    @Override
    protected void onBindGroupViewHolder(ViewHolder viewHolder, int groupPosition, boolean expand, List<?> payloads) {
        if (datas == null || datas.size() <= 0) return;
        AreaListBean bean = (AreaListBean) datas.get(groupPosition);
        // Calls that carry payloads rebind nothing.
        if (payloads.isEmpty()) {
            GroupTitleVH groupTitleVH = (GroupTitleVH) viewHolder;
            groupTitleVH.groupTitleTv.setText(bean.getArea_name());
            ImageLoaderHelper.loadImageByGlide(groupTitleVH.flagIv, bean.getArea_image(), R.mipmap.icon_mtty, null);
            // Example: an area with 7 events shows the template with [n] replaced by 7, and a null
            // list counts as 0.
            groupTitleVH.numTv.setText(getTaggamenum().replace("[n]", String.valueOf(bean.getEvent_list() == null ? 0 : bean.getEvent_list().size())));
            if (expand) {//当前展开状态
                groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_up);
            } else {
                groupTitleVH.groupSwitchIv.setImageResource(R.mipmap.group_down);
            }
        }
    }

    @Override
    protected void onBindChildViewHolder(ViewHolder viewHolder, int groupPosition, int childPosition, List<?> payloads) {
        if (datas == null || datas.size() == 0) return;
        MultiItemEntity entity = datas.get(groupPosition);
        if (payloads.isEmpty()) {//无payload时完整绑定
            if (viewHolder instanceof ChildDataVH) {
                // childPosition is a valid index here because a ChildDataVH is only created when
                // getChildItemViewType found a non-empty event list.
                FilteringBean fBean = ((AreaListBean) entity).getEvent_list().get(childPosition);
                ChildDataVH childDataVH = (ChildDataVH) viewHolder;
                childDataVH.gameTitleTv.setText(fBean.getCom_name());
                ImageLoaderHelper.loadImageByGlide(childDataVH.flagIv, fBean.getTournament_icon(), R.mipmap.icon_mtty, null);
                // The click listener is set again on every full bind, so a recycled holder opens
                // the event it now shows.
                childDataVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            Intent mIntent = new Intent(v.getContext(), FootballActivity.class);
                            mIntent.putExtra("TOURNAMENT_ID", fBean.tournament_stage_id);
                            v.getContext().startActivity(mIntent);
                        } else {
                            Intent mIntent = new Intent(v.getContext(), BaseketballActivity.class);
                            mIntent.putExtra("TOURNAMENT_ID", fBean.tournament_stage_id);
                            v.getContext().startActivity(mIntent);
                        }
                    }
                });
            }
            if (viewHolder instanceof NoDataVH) {
                NoDataVH noDataVH = (NoDataVH) viewHolder;
                noDataVH.nodataTv.setText(LgTools.getString("MT_NoData", "暂无数据!"));
            }
        }
    }

    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder viewHolder, int groupPosition,
                                                 long animDuration, boolean expand) {
        // The listener hears of the change before the arrow animates, and the arrow turns to a
        // fixed angle over the duration the base adapter passes in.
        LogUtil.i(TAG, "expand = " + expand);
        if (mExpandChangeListener != null) {
            mExpandChangeListener.onExpandChange(groupPosition, expand);
        }
        if (viewHolder instanceof GroupTitleVH) {
            ImageView ivArrow = ((GroupTitleVH) viewHolder).groupSwitchIv;
            if (expand) {
                ObjectAnimator.ofFloat(ivArrow, View.ROTATION, 90).setDuration(animDuration).start();
            } else {
                ObjectAnimator.ofFloat(ivArrow, View.ROTATION, -180).setDuration(animDuration).start();
            }
        }
    }

    /**
     * Returns NODATA_ITEM when there are no groups or the area has no events, matching the single
     * child that getChildCount reports in that case.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if (datas == null || datas.size() == 0) {
            return NODATA_ITEM;
        }
        if (((AreaListBean) datas.get(groupPosition)).getEvent_list() == null || ((AreaListBean) datas.get(groupPosition)).getEvent_list().size() == 0) {
            return NODATA_ITEM;
        } else {
            return CHILD_ITEM;
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return GROUP_ITEM;
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Never returns less than 1, so an empty area keeps a row for the no-data message: 0 events or
     * a null list give 1, and 4 events give 4.
     */
    @Override
    public int getChildCount(int groupPosition) {
        if (datas.get(groupPosition) == null) {
            return 1;
        }
        if (((AreaListBean) datas.get(groupPosition)).getEvent_list() == null) {
            return 1;
        }
        return ((AreaListBean) datas.get(groupPosition)).getEvent_list().size() > 0 ? ((AreaListBean) datas.get(groupPosition)).getEvent_list().size() : 1;
    }

    @Override
    public boolean isGroup(int viewType) {
        return viewType == GROUP_ITEM;
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView in the constructor, so the views
     * are ready as soon as the holder exists.
     */
    static class GroupTitleVH extends ViewHolder {
        @BindView(R.id.groupTitleTv)
        TextView groupTitleTv;
        /**
         * The flagIv, numTv and gameTitleTv ids come from com.eldebex.R, the others from this
         * app's R.
         */
        @BindView(com.eldebex.R.id.flagIv)
        ImageView flagIv;
        @BindView(com.eldebex.R.id.numTv)
        TextView numTv;
        @BindView(R.id.groupSwitchIv)
        ImageView groupSwitchIv;

        GroupTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ChildDataVH extends ViewHolder {
        @BindView(com.eldebex.R.id.gameTitleTv)
        TextView gameTitleTv;//赛事名称
        @BindView(com.eldebex.R.id.flagIv)
        ImageView flagIv;//赛事图标

        ChildDataVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoDataVH extends ViewHolder {
        @BindView(R.id.nodataTv)
        TextView nodataTv;

        NoDataVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the group position and its new expanded state from onGroupViewHolderExpandChange.
     */
    public interface ExpandChangeListener {
        void onExpandChange(int position, boolean isExpand);
    }

}
