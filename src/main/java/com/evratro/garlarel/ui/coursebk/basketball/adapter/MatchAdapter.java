/*
 * Backs an ExpandableListView of basketball matches grouped by date, where each CourseBean is a
 * group and its getList() entries are the child rows. Group and child rows use the view-holder
 * pattern: a layout is inflated only when no recycled view is passed in, and the ProGroupHolder or
 * SubclassHolder is kept in the view's tag. The adapter reads the attentionList it was given and
 * also prunes empty groups from it inside getGroupCount, so the caller's list changes whenever the
 * list view asks for the group count. getDockingState tells the docking header what kind of row
 * sits at a position.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.libbaseview.xexpandablelistview.IDockingController;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;

import java.util.List;

public class MatchAdapter extends BaseExpandableListAdapter implements IDockingController {

    private List<CourseBean> attentionList;
    private Context context;
    /**
     * isRemove is only passed through to SubclassHolder.initClick for each child row.
     */
    private boolean isRemove;

    /**
     * Kept so getDockingState can ask whether a group is expanded.
     */
    private ExpandableListView expandableListView;

    public MatchAdapter(List<CourseBean> attentionList, Context context,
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
        // Ids are plain positions, and getGroupCount can remove groups and shift them, so ids are
        // reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ProGroupHolder proGroupHolder = null;
        View groupView = null;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder stored in the tag; otherwise the holder already in the tag is reused.
        if (convertView == null) {
            groupView = LayoutInflater.from(context).inflate(R.layout.item_match_group, parent, false);
            proGroupHolder = new ProGroupHolder(groupView);
            groupView.setTag(proGroupHolder);
        } else {
            groupView = convertView;
            proGroupHolder = (ProGroupHolder) groupView.getTag();
        }
        try {
            if (attentionList != null && groupPosition < attentionList.size()) {
                if (attentionList.get(groupPosition).getList().size() > 0) {
                    // The header shows the first match's game_time formatted by
                    // TimeUtils2.getMMDD_WEEK, so a group with an empty list gets no new header
                    // text here.
                    proGroupHolder.setHeadData(TimeUtils2.INSTANCE.getMMDD_WEEK(attentionList.get(groupPosition).getList().get(0).getGame_time()));
                }
            }
        } catch (Exception e) {
            // If reading or formatting the first match throws, the group's own date_time string is
            // shown instead.
            if (attentionList != null && groupPosition < attentionList.size()) {
                proGroupHolder.setHeadData(attentionList.get(groupPosition).getDate_time());
            }
            e.printStackTrace();
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubclassHolder subclassHolder = null;
        View childView = null;
        if (convertView == null) {
            childView = LayoutInflater.from(context).inflate(R.layout.item_match_course, parent, false);
            subclassHolder = new SubclassHolder(childView);
            childView.setTag(subclassHolder);
        } else {
            childView = convertView;
            subclassHolder = (SubclassHolder) childView.getTag();
        }

        try {
            if (attentionList != null && groupPosition < attentionList.size()) {
                // Binding and click setup run inside the try, so an exception from a bad item is
                // printed and the row is still returned.
                subclassHolder.setHeadData(attentionList.get(groupPosition).getList().get(childPosition));
                subclassHolder.initClick(this, attentionList.get(groupPosition).getList(), childPosition, isRemove);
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
            // Walks from the end so that a removal does not shift indexes still to be checked; the
            // loop stops at index 1, so the group at index 0 is kept even with an empty list. For
            // example, child sizes [0,3,0] become [0,3] and 2 is returned.
            for (int i = attentionList.size() - 1; i > 0; i--) {
                if (attentionList.get(i).getList().size() == 0) {
                    attentionList.remove(i);
                }
            }

            return attentionList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (attentionList != null) {
            if (attentionList.size() > 0) {
                if (attentionList.get(groupPosition) != null) {
                    if (attentionList.get(groupPosition).getList() != null) {
                        count = attentionList.get(groupPosition).getList().size();
                    }
                }
            }
        }
        return count;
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
        if (attentionList != null) {
            return attentionList.get(groupPosition).getList().get(childPosition);
        }
        return new NowBean();
    }

    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // A header row (childPosition -1) of a collapsed group gives 1, the last child of a group
        // gives 2, and any other row gives 3. For an expanded group with 0 children, -1 equals 0 -
        // 1, so its header gives 2; with 4 children, child 3 gives 2 and child 1 gives 3.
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
