/*
 * Shows the quarter-by-quarter scores of one basketball match, one row per entry in the home
 * team's score list, with the away score at the same index beside it. setData stores the match
 * that getItemCount and every later bind read. On each bind, the two scores are compared to pick
 * which side is bold and which colour each side uses. When event_status_result is 1, the last
 * row's colours are replaced. Tapping any row opens the match detail screen, and the mode string
 * passed depends on the match status.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R

import skin.support.content.res.SkinCompatResources

/**
 * Holds a single match rather than a list, so rows are indexes into that match's score lists.
 */
class ScoresAdapter(_context: Context) : RecyclerView.Adapter<ScoresAdapter.MyScoresHolder>() {
    private var nowBeanBk: NowBeanBk? = null
    private val context: Context

    init {
        this.context = _context;
    }


    /**
     * Replaces the stored match without notifying the adapter.
     */
    fun setData(_nowBeanBk: NowBeanBk) {
        nowBeanBk = _nowBeanBk;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyScoresHolder {
        return MyScoresHolder(LayoutInflater.from(context).inflate(R.layout.item_basket_child_type1_scores, parent, false));
    }

    /**
     * A score that cannot be read counts as 0 in the comparison below. Its text is cleared rather
     * than showing 0.
     */
    override fun onBindViewHolder(holder: MyScoresHolder, position: Int) {
        var teamMainScoreI: Int = 0;
        try {
            // An index past the end of the list throws; the catch clears the text and the score
            // stays 0. A null team or null score list yields 0 and shows "0".
            teamMainScoreI = nowBeanBk?.team_main?.scores?.get(position)?.score ?: 0;
            holder.TvTeam_main_score_item.text = teamMainScoreI.toString();
        } catch (e: Exception) {
            e.printStackTrace();
            holder.TvTeam_main_score_item.text = "";
        }
        var teamCustScoreI: Int = 0;

        try {
            // The !! throws when team_cust or its scores are null, which sends control to the
            // catch. An empty away list leaves the score at 0 and does not set the text.
            if (nowBeanBk?.team_cust?.scores?.size!! > 0) {
                teamCustScoreI = nowBeanBk?.team_cust?.scores?.get(position)?.score ?: 0;
                holder.TvTeam_cust_score_item.text = teamCustScoreI.toString();
            } else {
                teamCustScoreI = 0;
            }
        } catch (e: Exception) {
            e.printStackTrace();
            holder.TvTeam_cust_score_item.text = "";

        }

        // For example, 25 to 18 makes the home side bold in the title colour and the away side
        // normal in the slogan colour. A tie gives both sides the slogan colour.
        if (teamMainScoreI > teamCustScoreI) {
            holder.TvTeam_main_score_item
                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            holder.TvTeam_cust_score_item
                .setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.TvTeam_main_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            holder.TvTeam_cust_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
        } else if (teamMainScoreI == teamCustScoreI) {
            holder.TvTeam_main_score_item
                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
            holder.TvTeam_cust_score_item
                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
            holder.TvTeam_main_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            holder.TvTeam_cust_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
        } else {
            holder.TvTeam_main_score_item
                .setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.TvTeam_cust_score_item
                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            holder.TvTeam_main_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            holder.TvTeam_cust_score_item
                .setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
        }
        // Only the colours change here, so the bold or normal typeface chosen above stays.
        if (position == itemCount - 1) {
            if (nowBeanBk?.event_status_result == 1) {
                holder.TvTeam_main_score_item
                    .setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
                holder.TvTeam_cust_score_item
                    .setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
            }
        }
        // The match is read when the row is tapped, not when it is bound. A status of 3 opens
        // "live", and any other status opens "chat_ball".
        holder.itemView.setOnClickListener {
            if (nowBeanBk!!.event_status_result == 3) {
                GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(
                    nowBeanBk!!.id,
                    "live"
                )
            } else {
                GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(
                    nowBeanBk!!.id,
                    "chat_ball"
                )
            }

        }
    }

    /**
     * The row count comes from the home list only, so a shorter away list makes its extra rows
     * fall into the catch above.
     */
    override fun getItemCount(): Int {
        return nowBeanBk?.team_main?.scores?.size ?: 0
    }

    /**
     * Looks up both score views once per holder so binds can reuse them.
     */
    class MyScoresHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val TvTeam_main_score_item = itemView.findViewById<TextView>(R.id.TvTeam_main_score_item);
        val TvTeam_cust_score_item = itemView.findViewById<TextView>(R.id.TvTeam_cust_score_item);
    }

}
