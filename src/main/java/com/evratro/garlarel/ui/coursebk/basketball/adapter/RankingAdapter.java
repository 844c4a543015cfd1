/*
 * Backs an ExpandableListView of basketball standings, where each RankingListBean is a zone group
 * and its getTeam_info() entries are the team rows. Like MatchAdapter, it recycles rows through
 * holders kept in view tags: RankingHolder for the zone header and RankingSonHolder for each team.
 * It also prunes empty groups from the caller's list inside getGroupCount. When binding a row
 * throws, the exception is printed and the row is still returned.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.evratro.libbaseview.xexpandablelistview.IDockingController;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.coursebk.basketball.bean.RankingListBean;

import java.util.List;

public class RankingAdapter extends BaseExpandableListAdapter implements IDockingController {

    private List<RankingListBean> attentionList;
    private Context context;
    private boolean isRemove;

    private ExpandableListView expandableListView;

    public RankingAdapter(List<RankingListBean> attentionList, Context context,
                          ExpandableListView expandableListView, boolean isRemove) {
        this.attentionList = attentionList;
        this.context = context;
        this.expandableListView = expandableListView;
        this.isRemove = isRemove;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RankingHolder rankingHolder = null;
        View groupView = null;
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; otherwise the
            // RankingHolder saved in the tag is reused.
            groupView = LayoutInflater.from(context).inflate(R.layout.item_ranking_holder_layout, parent, false);
            rankingHolder = new RankingHolder(groupView);
            groupView.setTag(rankingHolder);
        } else {
            groupView = convertView;
            rankingHolder = (RankingHolder) groupView.getTag();
        }
        try {
            if (attentionList != null && groupPosition < attentionList.size()) {
                // Only the zone name changes per group, because the column titles are set once in
                // RankingHolder's constructor.
                rankingHolder.setHeadData(attentionList.get(groupPosition).getZone_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RankingSonHolder rankingSonHolder = null;
        View childView;
        if (convertView == null) {
            childView = LayoutInflater.from(context).inflate(R.layout.item_ranking_bolder_son_layout, parent, false);
            rankingSonHolder = new RankingSonHolder(childView);
            childView.setTag(rankingSonHolder);
        } else {
            childView = convertView;
            rankingSonHolder = (RankingSonHolder) childView.getTag();
        }

        try {
            if (attentionList != null && groupPosition < attentionList.size()) {
                // childPosition is passed along so the row can show its 1-based rank; an
                // unparseable color string or a missing field throws inside the holder and is
                // caught below.
                rankingSonHolder.setHeadData(attentionList.get(groupPosition).getTeam_info().get(childPosition), childPosition);
                rankingSonHolder.initClick(this, attentionList.get(groupPosition).getTeam_info(), childPosition, isRemove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        if (attentionList != null) {
            // Uses the same pruning as MatchAdapter, going from the end down to index 1, so the
            // first zone stays even when it has no teams.
            for (int i = attentionList.size() - 1; i > 0; i--) {
                if (attentionList.get(i).getTeam_info().size() == 0) {
                    attentionList.remove(i);
                }
            }

            return attentionList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null team list counts as 0 children.
        if (attentionList.get(groupPosition) != null) {
            if (attentionList.get(groupPosition).getTeam_info() != null) {
                return attentionList.get(groupPosition).getTeam_info().size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (attentionList != null) {
            return attentionList.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return attentionList.get(groupPosition).getTeam_info().get(childPosition);
    }

    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // Uses the same docking rule as MatchAdapter: 1 for a collapsed group's header, 2 for a
        // group's last team, and 3 otherwise.
        if (childPosition == -1 && !expandableListView.isGroupExpanded(groupPosition)) {
            return 1;
        } else if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            return 2;
        } else {
            return 3;
        }
    }

    public synchronized void refreshNowBean(GamePushEventBean nowBean) {

        if (nowBean == null) {
            return;
        }
    }
}
