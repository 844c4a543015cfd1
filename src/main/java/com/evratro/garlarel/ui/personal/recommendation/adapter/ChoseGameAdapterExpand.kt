/*
 * Feeds an ExpandableListView with game groups: choseGameGroupList holds one header bean per
 * group, and choseGameChildList holds that group's game beans at the same index, so the child list
 * needs at least as many entries as the group list. getGroupView and getChildView reuse
 * convertView, keep the holder in its tag, and bind through GroupViewHolder or ChildViewHolder.
 * getDockingState answers IDockingController queries from the list view's expansion state and the
 * child counts, which is why the list view is kept in mListView.
 */
package com.evratro.garlarel.ui.personal.recommendation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.libbaseview.xexpandablelistview.IDockingController
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean

class ChoseGameAdapterExpand(private val context: Context?, private val _mListView: ExpandableListView?, private val choseGameGroupList: List<ChoseGameBean.ChoseGameItemBean>, private val choseGameChildList: List<List<ChoseGameBean.ChoseGameItemBean>>) : BaseExpandableListAdapter(), IDockingController {
    /**
     * getDockingState reads this with a non-null assertion, so it must be set before any docking
     * state is requested.
     */
    var mListView: ExpandableListView? = _mListView

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        // A null convertView means a fresh row: inflate it, build the holder and store the holder
        // in the tag. Otherwise the tag is cast back, so any view passed back here must have been
        // built by this method.
        var convertView = convertView
        val holder: GroupViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chosegame_group, parent, false)
            holder = GroupViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }
        holder.setData(choseGameGroupList[groupPosition], isExpanded)
        return convertView
    }

    class GroupViewHolder(itemView: View) {
        val choseGameTimeTv = itemView.findViewById<TextView>(R.id.choseGameTimeTv)
        val iconIndicator = itemView.findViewById<ImageView>(R.id.imgIndicator)

        /**
         * Shows the same header text as the RecyclerView adapter's group rows. The indicator image
         * follows isExpanded and is set on every bind, because a recycled view may come from a
         * group in the other state.
         */
        fun setData(itemBean: ChoseGameBean.ChoseGameItemBean, isExpanded: Boolean) {
            choseGameTimeTv.text = "${TimeUtils.getWeek(itemBean.start_time).toString()}${TimeUtils.getMM_dd_HH_mm3(itemBean.start_time).toString()} ${itemBean.countItem}场"
            if (isExpanded) {
                iconIndicator.setImageResource(R.mipmap.ic_zankai)
            } else {
                iconIndicator.setImageResource(R.mipmap.ic_shouqi)
            }
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ChildViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chose_game, parent, false)
            holder = ChildViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ChildViewHolder
        }
        holder.setData(choseGameChildList[groupPosition][childPosition])
        return convertView
    }

    class ChildViewHolder(itemView: View) {
        var tournament_nameTv = itemView.findViewById<TextView>(R.id.tournament_nameTv)
        var start_timeTv = itemView.findViewById<TextView>(com.eldebex.R.id.start_timeTv)
        var plan_numTv = itemView.findViewById<TextView>(R.id.plan_numTv)
        var team_main_nameTv = itemView.findViewById<TextView>(com.eldebex.R.id.team_main_nameTv)
        var team_cust_nameTv = itemView.findViewById<TextView>(com.eldebex.R.id.team_cust_nameTv)
        var stateTv = itemView.findViewById<TextView>(com.eldebex.R.id.stateTv)
        var stateImg = itemView.findViewById<ImageView>(R.id.stateImg)
        /**
         * Besides the plain texts, the status text and image come from the bean's own helpers, and
         * the tournament name gets a rounded background in the bean's color.
         */
        fun setData(choseGameItemBean: ChoseGameBean.ChoseGameItemBean) {
            tournament_nameTv.text = choseGameItemBean.tournament_name
            start_timeTv.text = TimeUtils.getMH(choseGameItemBean.start_time)
            plan_numTv.text = choseGameItemBean.plan_num.toString()
            team_main_nameTv.text = choseGameItemBean.team_main_name
            team_cust_nameTv.text = choseGameItemBean.team_cust_name
            stateTv.text = choseGameItemBean.plan_statusText()
            choseGameItemBean.setPlanStatusImg(stateImg)
            tournament_nameTv.background = getDrawable(choseGameItemBean.color)
        }

        /**
         * Falls back to the fixed default when color lacks a leading '#' or parseColor throws on
         * it; for example, "red" and "#zz" both yield the default. A new drawable with a 4 pixel
         * corner radius is built on each call.
         */
        private fun getDrawable(color: String): GradientDrawable? {
            var radirs: Int = Color.parseColor("#2877ff")
            try {
                if (color.startsWith("#")) {
                    radirs = Color.parseColor(color)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(radirs)
            gradientDrawable.cornerRadius = 4f
            return gradientDrawable
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return choseGameGroupList[groupPosition]
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return choseGameChildList[groupPosition].size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return choseGameChildList[groupPosition][childPosition]
    }

    override fun getGroupCount(): Int {
        return choseGameGroupList.size
    }

    /**
     * Returns 1 when the first visible row is the header (firstVisibleChild -1) of a collapsed
     * group, 2 when it is the last child of its group, and 3 otherwise. For example, a group with
     * 3 children gives 2 for child 2 and 3 for child 0 or 1. An expanded header gives 3, unless
     * its group has no children; then -1 equals 0 - 1 and the result is 2.
     */
    override fun getDockingState(firstVisibleGroup: Int, firstVisibleChild: Int): Int {
        return if (firstVisibleChild == -1 && !mListView!!.isGroupExpanded(firstVisibleGroup)) {
            //判断分组是否有展开
            1
        } else {
            if (firstVisibleChild == getChildrenCount(firstVisibleGroup) - 1) {
                2
            } else {
                3
            }
        }
    }

    /**
     * Ids are just the positions, so they identify a slot rather than a particular bean.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


}
