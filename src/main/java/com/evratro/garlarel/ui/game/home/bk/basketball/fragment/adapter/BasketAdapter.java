/*
 * Backs an ExpandableListView and its docking header. Groups come from times, and the children of
 * a group come from the map entry for that day, looked up again on each call; an out-of-range
 * group gives null or zero. getChildType picks one of two row layouts. getChildView inflates that
 * layout only when there is no recycled view, keeps the holder in the view tag, then hands the
 * holder the match, the adapter and the day's list. An ad view is added to a row the first time
 * its match has adTag 1, and is hidden for other matches.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.garlarel.ad.view.AdScoreListView;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.libbaseview.xexpandablelistview.IDockingController;
import com.evratro.garlarel.R;

import java.util.List;
import java.util.Map;

/**
 * Basketball list grouped by day: the groups are the day strings in times, the children of a day
 * are nowBeanBkMap.get(day). Matches that have begun (or ended) show their quarter scores
 * (BasketChildOneHolder); matches not started show the odds list (BasketChildTwoHolder) while the
 * "ch_now" reminder setting is on. Both lists are the caller's, read on every call.
 */
public class BasketAdapter extends BaseExpandableListAdapter implements IDockingController {

    /**
     * Child view types. The list keeps one recycle pool per type, so they must stay below
     * getChildTypeCount.
     */
    private static final int TYPE_SCORES = 0;
    private static final int TYPE_ODDS = 1;

    private Map<String, List<NowBeanBk>> nowBeanBkMap;
    private List<String> times;
    private Context context;
    private ExpandableListView expandableListView;
    /**
     * true on the hot page, false on the all page; only chooses the analytics event of the star.
     */
    private boolean isHot;

    public BasketAdapter(Map<String, List<NowBeanBk>> nowBeanBkMap, List<String> times, Context context, ExpandableListView expandableListView, boolean isHot) {
        this.nowBeanBkMap = nowBeanBkMap;
        this.times = times;
        this.context = context;
        this.expandableListView = expandableListView;
        this.isHot = isHot;
    }

    /**
     * Shared lookup for the child methods. It returns null instead of throwing when either
     * collection is missing, the group index is out of range, or the map has no entry for that
     * day.
     */
    private List<NowBeanBk> getList(int groupPosition) {
        if (times == null || nowBeanBkMap == null || groupPosition < 0 || groupPosition >= times.size()) {
            return null;
        }
        return nowBeanBkMap.get(times.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return times == null ? 0 : times.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NowBeanBk> list = getList(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike getList, this has no bounds check, so an out-of-range index throws from List.get.
        return times == null ? null : times.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<NowBeanBk> list = getList(groupPosition);
        // getList checks the group but not childPosition, so an index past the day's list throws.
        return list == null ? null : list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the lists change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType returns, because each type indexes
        // a recycle pool.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        NowBeanBk nowBeanBk = (NowBeanBk) getChild(groupPosition, childPosition);
        // 未开赛(2)显示指数，已开赛/完场显示各节比分
        if (nowBeanBk != null && nowBeanBk.event_status_result == 2
                && SPfUtil.getInstance().getBoolean("ch_now", true)) {
            // ch_now defaults to true, so with no stored setting a not-started match uses the odds
            // layout. With the setting off, every row uses the score layout.
            return TYPE_ODDS;
        }
        return TYPE_SCORES;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BasketGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_basket_group, parent, false);
            holder = new BasketGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BasketGroupHolder) convertView.getTag();
        }
        if (times != null && groupPosition < times.size()) {
            holder.setData(times.get(groupPosition));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is computed first so that convertView, which the list takes from the pool of
        // the same type, matches the holder class cast below.
        int type = getChildType(groupPosition, childPosition);
        BasketChildHolder holder;
        if (convertView == null) {
            if (type == TYPE_ODDS) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_basket_child_type2, parent, false);
                holder = new BasketChildTwoHolder(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_basket_child_type1, parent, false);
                holder = new BasketChildOneHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (BasketChildHolder) convertView.getTag();
        }
        List<NowBeanBk> list = getList(groupPosition);
        // A missing day or a child past the list leaves the recycled view unbound, still showing
        // what it held before.
        if (list == null || childPosition >= list.size()) {
            return convertView;
        }
        try {
            NowBeanBk nowBeanBk = list.get(childPosition);
            // The holder is rebound on every call because a recycled view may have served another
            // row. It gets the adapter, a flag that is true only when isHot is false, and the
            // day's own list from the caller's map.
            holder.setBasketAdapter(this);
            holder.setRemove(!isHot, list);
            holder.setData(nowBeanBk);

            //广告
            AdScoreListView adView = (AdScoreListView) convertView.findViewById(R.id.ad_list);
            // The ad view is looked up by R.id.ad_list, so a row holds at most one. It is created
            // once, given that id and appended to the row's root, and later binds find and reuse
            // it.
            if (nowBeanBk.adTag == 1) {
                if (adView != null) {
                    adView.show();
                } else {
                    adView = new AdScoreListView(context);
                    adView.setId(R.id.ad_list);
                    adView.setSport_type(2);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((ViewGroup) convertView).addView(adView, layoutParams);
                    adView.show();
                }
            } else if (adView != null) {
                // Rows without an ad only hide the view, so a recycled row that once showed an ad
                // keeps it for later reuse.
                adView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and the row is returned as
            // far as it was bound.
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable.
        return false;
    }

    /**
     * 悬浮控制器的悬浮状态
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // Codes depend only on the position. The header (childPosition -1) of a collapsed group
        // gives 1, the last child gives 2, and anything else gives 3. For a group of 3 children,
        // child 2 gives 2 and child 0 gives 3. An expanded group's header falls through: with 3
        // children it gives 3, but with none the count minus one is -1, so it gives 2.
        if (childPosition == -1 && !expandableListView.isGroupExpanded(groupPosition))
            return 1;
        if (childPosition == getChildrenCount(groupPosition) - 1)
            return 2;
        return 3;
    }
}
