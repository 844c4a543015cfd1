/*
 * Shows the odds entries of one NowBeanBk as rows, each with a title and the first part of the
 * home and away odds strings, colored by direction. setData only stores the bean and does not
 * notify, so the caller must call notifyDataSetChanged afterwards, as the holders do.
 * onBindViewHolder handles the title, home odds and away odds in three separate try blocks. An
 * exception in one section is printed and leaves the other sections bound.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R

import skin.support.content.res.SkinCompatResources

class OddsAdapter(private val _context: Context) : RecyclerView.Adapter<OddsAdapter.MyScoresHolder>() {
    /**
     * Null until setData is called; while it is null the list has no rows.
     */
    private var nowBeanBk: NowBeanBk? = null

    fun setData(_nowBeanBk: NowBeanBk) {
        nowBeanBk = _nowBeanBk
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyScoresHolder {
        val view = LayoutInflater.from(_context).inflate(R.layout.item_basket_child_type2_scores, parent, false)
        return MyScoresHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyScoresHolder, position: Int) {
        try {
            // Entries with odds_type 2 get the text LgTools returns for "Bifen_MoneyLine", with
            // "胜负" given as the default. Other entries show their own odds_title.
            if (nowBeanBk?.getOdds()?.get(position)?.odds_type == 2) {
                holder.tvTitle.setText(LgTools.getString("Bifen_MoneyLine", "胜负"))
            } else {
                holder.tvTitle.setText(nowBeanBk?.getOdds()?.get(position)?.odds_title)
            }
            // Only the first row's title uses the skin's title color; later rows use a fixed blue.
            if (position == 0) {
                holder.tvTitle.setTextColor(SkinCompatResources.getColor(_context, R.color.text_title_color))
            } else {
                holder.tvTitle.setTextColor(Color.parseColor("#2877FF"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //主队赔率
            val oddsMain = nowBeanBk?.getOdds()?.get(position)?.odds_main?.split("|")
            // The whole raw string is checked, "u" before "d". "1.85|u" shows 1.85 in red,
            // "1.85|d" shows it in green, and a string holding both letters is red. Only the part
            // before the first "|" is displayed.
            if (nowBeanBk?.getOdds()?.get(position)?.odds_main != null && nowBeanBk?.getOdds()?.get(position)?.odds_main!!.contains("u")) {
                holder.TvTeam_main_odd.setTextColor(Color.parseColor("#F84444"))
            } else if (nowBeanBk?.getOdds()?.get(position)?.odds_main != null && nowBeanBk?.getOdds()?.get(position)?.odds_main!!.contains("d")) {
                holder.TvTeam_main_odd.setTextColor(Color.parseColor("#25B16B"))
            } else {
                holder.TvTeam_main_odd.setTextColor(SkinCompatResources.getColor(_context, R.color.text_slogan_color))
            }
            // A null odds_main shows empty text.
            holder.TvTeam_main_odd.setText(oddsMain?.get(0) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the text is cleared, so a recycled row keeps no stale value.
            holder.TvTeam_main_odd.setText("")
        }
        try {
            val oddsCust = nowBeanBk?.getOdds()?.get(position)?.odds_cust?.split("|") //客队赔率
            // Same color and split rule as the home odds, applied to odds_cust.
            if (nowBeanBk?.getOdds()?.get(position)?.odds_cust != null && nowBeanBk?.getOdds()?.get(position)?.odds_cust!!.contains("u")) {
                holder.TvTeam_cust_odd.setTextColor(Color.parseColor("#F84444"))
            } else if (nowBeanBk?.getOdds()?.get(position)?.odds_cust != null && nowBeanBk?.getOdds()?.get(position)?.odds_cust!!.contains("d")) {
                holder.TvTeam_cust_odd.setTextColor(Color.parseColor("#25B16B"))
            } else {
                holder.TvTeam_cust_odd.setTextColor(SkinCompatResources.getColor(_context, R.color.text_slogan_color))
            }
            holder.TvTeam_cust_odd.setText(oddsCust?.get(0) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            holder.TvTeam_cust_odd.setText("")
        }
    }

    override fun getItemCount(): Int {
        // Zero while no bean is set.
        return nowBeanBk?.getOdds()?.size ?: 0
    }

    /**
     * Caches the title and the two odds TextViews of item_basket_child_type2_scores.
     */
    class MyScoresHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val TvTeam_main_odd: TextView = itemView.findViewById(R.id.TvTeam_main_odd)
        val TvTeam_cust_odd: TextView = itemView.findViewById(R.id.TvTeam_cust_odd)
    }
}
