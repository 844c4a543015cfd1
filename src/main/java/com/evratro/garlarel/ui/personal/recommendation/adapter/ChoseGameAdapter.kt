/*
 * Shows a flat RecyclerView list in which each ChoseGameItemBean is either a date group header or
 * a game row, chosen by its isGroup flag. getItemViewType turns that flag into one of two view
 * types, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it through
 * the matching setter of the shared MyViewHolder. Tapping any row, header or game, opens
 * WriteRecommendActivity for that bean, so the hosting context has to be a ChoseGameActivity.
 */
package com.evratro.garlarel.ui.personal.recommendation.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.ChoseGameActivity
import com.evratro.garlarel.ui.personal.recommendation.WriteRecommendActivity
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean

class ChoseGameAdapter(private val context: Context?, private val choseGameData: List<ChoseGameBean.ChoseGameItemBean>) : RecyclerView.Adapter<ChoseGameAdapter.MyViewHolder>() {
    /**
     * These are the view type codes returned by getItemViewType; onCreateViewHolder treats any
     * value other than groupType as a game row.
     */
    private var groupType = 0
    private val childType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return if (viewType == groupType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chosegame_group, parent, false)
            MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chose_game, parent, false)
            MyViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return choseGameData.size
    }

    /**
     * The click listener is attached to header rows as well as game rows. It passes the bean as
     * the "choseGameBean" extra, with "isEdit" set to false and request code 1. The cast fails if
     * context is not a ChoseGameActivity.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WriteRecommendActivity::class.java)
            intent.putExtra("choseGameBean", choseGameData[position])
            intent.putExtra("isEdit", false)
            (context as ChoseGameActivity).startActivityForResult(intent, 1)
        }
        val bean = choseGameData[position]
        if (bean.isGroup) {
            holder.setGroupItemView(bean)
        } else {
            holder.setChildItemView(bean)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (choseGameData[position].isGroup) {
            groupType
        } else {
            childType
        }

    }

    /**
     * One holder serves both layouts. findViewById returns null for views the inflated layout
     * lacks, so only the setter that matches the row's type may be called.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tournament_nameTv = itemView.findViewById<TextView>(R.id.tournament_nameTv)
        var start_timeTv = itemView.findViewById<TextView>(com.eldebex.R.id.start_timeTv)
        var plan_numTv = itemView.findViewById<TextView>(R.id.plan_numTv)
        var team_main_nameTv = itemView.findViewById<TextView>(com.eldebex.R.id.team_main_nameTv)
        var team_cust_nameTv = itemView.findViewById<TextView>(com.eldebex.R.id.team_cust_nameTv)
        var choseGameTimeTv = itemView.findViewById<TextView>(R.id.choseGameTimeTv)

        fun setChildItemView(choseGameItemBean: ChoseGameBean.ChoseGameItemBean) {
            tournament_nameTv.text = choseGameItemBean.tournament_name
            start_timeTv.text = TimeUtils.getMH(choseGameItemBean.start_time)
            plan_numTv.text = choseGameItemBean.plan_num.toString()
            team_main_nameTv.text = choseGameItemBean.team_main_name
            team_cust_nameTv.text = choseGameItemBean.team_cust_name

        }

        /**
         * The header text is the week string and the formatted start time run together, then a
         * space, countItem and a fixed suffix.
         */
        fun setGroupItemView(choseGameItemBean: ChoseGameBean.ChoseGameItemBean) {
            choseGameTimeTv.text = "${TimeUtils.getWeek(choseGameItemBean.start_time).toString()}${TimeUtils.getMM_dd_HH_mm3(choseGameItemBean.start_time).toString()} ${choseGameItemBean.countItem}场"
        }


    }


}
