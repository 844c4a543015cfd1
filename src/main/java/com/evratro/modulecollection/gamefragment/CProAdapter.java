/*
 * Backs an ExpandableListView of followed matches. Each AttentionBean is a group headed by its
 * start time, and each NowBean in that group's list is a child row. Children use one of two row
 * layouts chosen by sport_type: CProChildHolder for sport_type 1 and CProChildHolderBk for every
 * other value. A recycled convertView is reused only when its tag holds the matching holder type.
 * The list reference is kept as given, so when getGroupCount prunes empty groups, or
 * CProChildHolder flips a bean and calls notifyDataSetChanged, the change lands in the caller's
 * data. getDockingState reports to the IDockingController caller whether a header is pinned or
 * scrolling.
 */
package com.evratro.modulecollection.gamefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.home.NowBean;
import com.evratro.libbaseview.xexpandablelistview.IDockingController;
import com.evratro.modulecollection.R;

import java.util.List;

public class CProAdapter extends BaseExpandableListAdapter implements IDockingController {
    /**
     * This is the caller's list, not a copy; getGroupCount removes empty groups from it in place.
     */
    private List<AttentionBean> attentionList;
    private Context context;
    private ExpandableListView expandableListView;


    public CProAdapter(List<AttentionBean> attentionList, Context context, ExpandableListView expandableListView) {
        this.attentionList = attentionList;
        this.context = context;
        this.expandableListView = expandableListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A null list yields a blank NowBean instead of null, but out-of-range positions still
        // throw from get.
        if (attentionList != null) {

            return attentionList.get(groupPosition).list.get(childPosition);
        }
        return new NowBean();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id does not follow its
        // data when the list changes.
        return childPosition;
    }


    /**
     * These are the values getChildType returns. For view recycling to work they must stay between
     * 0 and getChildTypeCount() - 1.
     */
    private int VIEW_TYPE_FOOT = 0;
    private int VIEW_TYPE_BASEKET = 1;

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Only sport_type 1 selects the football layout; any other value, including unexpected
        // ones, gets the basketball layout.
        if (attentionList.get(groupPosition).list.get(childPosition).sport_type == 1) {
            return VIEW_TYPE_FOOT;
        }
        return VIEW_TYPE_BASEKET;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //判断viewType,Holder
        if (getChildType(groupPosition, childPosition) == VIEW_TYPE_FOOT) {
            CProChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_game_football, parent, false);
                holder = new CProChildHolder(convertView, this);
                convertView.setTag(holder);
            } else {
                // A recycled view may carry the other type's holder. In that case a fresh football
                // row is inflated instead of casting the wrong holder.
                if (convertView.getTag() instanceof CProChildHolder) {
                    holder = (CProChildHolder) convertView.getTag();
                } else {

                    convertView = LayoutInflater.from(context).inflate(R.layout.item_game_football, parent, false);
                    holder = new CProChildHolder(convertView, this);
                    convertView.setTag(holder);
                }

            }

            // Binding errors, such as an out-of-range child index, are caught and printed so one
            // bad row does not crash the list. The row is then returned still showing whatever it
            // held before.
            try {
                if (attentionList != null && groupPosition < attentionList.size()) {
                    holder.setChildText(attentionList.get(groupPosition).list.get(childPosition));
                    holder.initClick(this, attentionList.get(groupPosition).list, childPosition);

                    //是否显示分割线
                    boolean isShowDivider = true;
                    // The last child of a group hides its divider. For example, with 3 children
                    // only childPosition 2 has no divider.
                    if (childPosition == attentionList.get(groupPosition).list.size() - 1) {
                        isShowDivider = false;
                    }
                    holder.showViewDividerView(isShowDivider);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {//篮球
            CProChildHolderBk holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_game_baseket, parent, false);
                holder = new CProChildHolderBk(convertView, this);
                convertView.setTag(holder);
            } else {
                // Applies the same reuse check as the football branch, this time for the
                // basketball holder.
                if (convertView.getTag() instanceof CProChildHolderBk) {
                    holder = (CProChildHolderBk) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_game_baseket, parent, false);
                    holder = new CProChildHolderBk(convertView, this);
                    convertView.setTag(holder);
                }

            }
            try {
                if (attentionList != null && groupPosition < attentionList.size()) {
                    holder.setChildText(attentionList.get(groupPosition).list.get(childPosition));
                    holder.initClick(this, attentionList.get(groupPosition).list, childPosition);

                    //是否显示分割线
                    boolean isShowDivider = true;
                    if (childPosition == attentionList.get(groupPosition).list.size() - 1) {
                        isShowDivider = false;
                    }
                    holder.showViewDividerView(isShowDivider);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null child list counts as zero children. The group index itself is not
        // range-checked here.
        if (attentionList.get(groupPosition) != null && attentionList.get(groupPosition).list != null) {
            return attentionList.get(groupPosition).list.size();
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
    public int getGroupCount() {

        if (attentionList != null) {
            // Walks backwards so that remove(i) does not shift indices still to be visited. The
            // loop stops at i > 0, so the first group is kept even when it is empty. For example,
            // sizes [0, 2, 0] become [0, 2] and the count is 2.
            for (int i = attentionList.size() - 1; i > 0; i--) {
                if (attentionList.get(i).list.size() == 0) {
                    attentionList.remove(i);
                }
            }
            return attentionList.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CProGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cgame_group, parent, false);
            holder = new CProGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every group view uses the single item_cgame_group layout, so the tag is cast without
            // a type check.
            holder = (CProGroupHolder) convertView.getTag();
        }
        // A position past the current list end leaves the header unbound and calls
        // notifyDataSetChanged instead.
        if (groupPosition < attentionList.size()) {
            holder.setData(attentionList.get(groupPosition).getStart_time());
        } else {
            notifyDataSetChanged();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row is selectable; taps are handled by the click listener that
        // CProChildHolder.initClick sets on the row.
        return false;
    }


    /**
     * 控制吸顶状态
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        //组固定，内容移动中
        if (childPosition == -1
                && !expandableListView.isGroupExpanded(groupPosition)) {
            // State 1 covers a group header row (childPosition -1) whose group is collapsed.
            return 1;
        }
        //内容固定
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            // State 2 is the group's last child; for example, childPosition 4 of 5 children. An
            // expanded group with no children also lands here for its header, because 0 - 1 is -1.
            return 2;
        }
        //内容移动中
        return 3;
    }

}
