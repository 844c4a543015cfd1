/*
 * Binds tournament groups to an ExpandableListView through the two holder classes. Each group is
 * an AttentionBean holding a list of NowBean matches. Group rows show the tournament header, and
 * child rows show one match with its click handling, divider and an optional ad view. The list is
 * kept by reference, and getGroupCount removes empty groups from it, so every later position
 * lookup sees the pruned list. getDockingState returns 1 for a collapsed group's header, 2 for a
 * group's last child and 3 for the rest.
 */
package com.evratro.garlarel.ui.game.home.pro.adbpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.garlarel.ad.view.AdScoreListView;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.home.NowBean;
import com.evratro.libbaseview.xexpandablelistview.IDockingController;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.home.pro.ProChildHolder;
import com.evratro.garlarel.ui.game.home.pro.ProGroupHolder;

import java.util.ArrayList;
import java.util.List;

public class ProAdapter extends BaseExpandableListAdapter implements IDockingController {

    private List<AttentionBean> attentionList;
    private Context context;
    /**
     * Passed unchanged to every setChildText call, so all child rows share this one list instance.
     */
    private List<String> imgFails = new ArrayList<>(); //加载失败的头像
    private ExpandableListView expandableListView;
    /**
     * Read only when wiring each child's clicks through initClick.
     */
    private boolean isAllPage;

    /**
     * The caller's list object is stored, not copied, so removals made here change the caller's
     * list too.
     */
    public ProAdapter(List<AttentionBean> attentionList, Context context, ExpandableListView expandableListView,boolean isAllPage) {
        this.attentionList = attentionList;
        this.context = context;
        this.expandableListView = expandableListView;
        this.isAllPage = isAllPage;
    }

    @Override
    public int getGroupCount() {
        // Pruning runs on every call and walks backwards, so a removal never shifts an index still
        // to be checked; index 0 is never checked. Example: child counts [0, 2, 0] become [0, 2]
        // and 2 is returned.
        if (attentionList != null) {
            // 移除没有子项的组（第一个组保留）
            for (int i = attentionList.size() - 1;i > 0 ;i--) {
                if (attentionList.get(i).list.size() == 0) {
                    attentionList.remove(i);
                }
            }
            return attentionList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null child list counts as zero children.
        if(attentionList.get(groupPosition) != null && attentionList.get(groupPosition).list != null) {
            return attentionList.get(groupPosition).list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (attentionList != null) {
            return attentionList.get(groupPosition);
        } else {
            return null;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (attentionList != null) {
            return attentionList.get(groupPosition).list.get(childPosition);
        } else {
            // With no list at all, a new empty NowBean is returned rather than null, unlike
            // getGroup.
            return new NowBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so the first child of every group has id 0; hasStableIds
        // returns false accordingly.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ProGroupHolder holder;
        // Standard recycling: the holder is stored as the tag of a freshly inflated row and read
        // back from a recycled one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pro_now_type_group, parent,false);
            holder = new ProGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProGroupHolder) convertView.getTag();
        }
        // Any failure while binding is printed and swallowed, leaving the row as inflated or
        // recycled.
        try {
            if(attentionList != null && groupPosition < attentionList.size()) {
                AttentionBean mlist = attentionList.get(groupPosition);
                // Header color comes from the bean and is applied by the holder together with
                // name, image and start time.
                holder.setHeadData(mlist.tournament_name, mlist.tournament_image,mlist.getStart_time(), mlist.color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pro_now_child, parent, false);
            holder = new ProChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProChildHolder) convertView.getTag();
        }
        try {
            // A position past the pruned list returns the row without rebinding it.
            if(attentionList == null || groupPosition >= attentionList.size()) {
                return convertView;
            }
            final NowBean nowBean = attentionList.get(groupPosition).list.get(childPosition);
            holder.setChildText(nowBean, imgFails);
            // The holder receives the whole child list and the index rather than only the single
            // match.
            holder.initClick(this, attentionList.get(groupPosition).list, childPosition, isAllPage);

            //最后一个条目不显示分割线
            holder.showViewDividerView(childPosition == attentionList.get(groupPosition).list.size() - 1 ? false : true);

            //广告
            AdScoreListView adView = (AdScoreListView) convertView.findViewById(R.id.ad_list);
            // adTag 1 asks for an ad. An ad view already in this row gets show(). Otherwise a new
            // one with sport type 1 is appended to the row's root and left GONE. Any other tag
            // hides an existing ad view.
            if (nowBean.adTag == 1) { // 显示广告
                if (adView != null) {
                    adView.show();
                } else {
                    adView = new AdScoreListView(context);
                    adView.setId(R.id.ad_list);
                    adView.setSport_type(1);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((ViewGroup) convertView).addView(adView, layoutParams);
                    adView.setVisibility(View.GONE);
                }
            } else { // 不显示广告
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are never selectable; taps are handled only by what the holders wire up in
        // initClick.
        return false;
    }

    /**
     * 悬浮控制器的悬浮状态
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // 当组折叠，childPosition == -1, 显示的是group的view
        if (childPosition == -1 && !expandableListView.isGroupExpanded(groupPosition))
            return 1;

        // 最后一个条目
        if (childPosition == getChildrenCount(groupPosition) - 1)
            return 2;

        // 其他条目
        return 3;
    }
}
