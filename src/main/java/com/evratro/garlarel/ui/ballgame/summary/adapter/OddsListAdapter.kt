/*
 * Binds each Odds entry into an item_summary_odds_table row. The row title comes from Config and
 * depends on the entry's ot value. Two rows of three text views are filled from the oi and on
 * lists. Each cell passes through format, which turns a trailing "|u" or "|d" marker into an arrow
 * with its own colour and otherwise colours the value by column. All colours are read once, when
 * the adapter is built, from the BaseManager context through the skin library.
 */
package com.evratro.garlarel.ui.ballgame.summary.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.summary.bean.Odds
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources

class OddsListAdapter(private val ctx: Context):BaseRecyclerAdapter<Odds>(ctx){

    companion object {
        private val TAG = OddsListAdapter::class.java.simpleName
    }
    val COLOR1 = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.chatball_review)
    val COLOR2 = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
    val COLOR_UP = Color.parseColor("#4FB675")
    val COLOR_DOWN = Color.parseColor("#F84444")
    private val color_up = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.pan_down)
    private val color_down = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_logout)
    private val input_edit = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.input_edit)

    private val UP = "|u"
    private val DOWN = "|d"
    /**
     * Config.init() runs once for each adapter instance, before any bindView reads
     * Config.SUMMARY_INDEX_ING.
     */
    init {
        Config.init()
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // The !! throws if the list holds a null at this position. An ot value other than 0, 1 or
        // 2 leaves the title text as it was.
        val odds= data[position]!!
        when(odds.ot){
            0->{
                holder.itemView.findViewById<TextView>(R.id.columnTvTitile).text = Config.SUMMARY_INDEX_ING.SPF;
            }
            1->{
                holder.itemView.findViewById<TextView>(R.id.columnTvTitile).text = Config.SUMMARY_INDEX_ING.RQ;
            }
            2->{
                holder.itemView.findViewById<TextView>(R.id.columnTvTitile).text = Config.SUMMARY_INDEX_ING.DXQ;
            }
        }
        // Each group sits in its own try, so a bad entry stops only the cells after it in that
        // group. For example, if oi holds two strings, the first two cells are formatted, then
        // oi[2] throws and is caught, and the on group still runs.
        try {
            format(holder.itemView.findViewById<TextView>(R.id.initialTxt1), odds.oi[0] as String, 0)
            format(holder.itemView.findViewById<TextView>(R.id.initialTxt2), odds.oi[1]as String, 1)
            format(holder.itemView.findViewById<TextView>(R.id.initialTxt3), odds.oi[2]as String,2)
        }catch (e:Exception){e.printStackTrace()}
        try {
            //即时赔率
            format(holder.itemView.findViewById<TextView>(R.id.ongoingTxt1), odds.on[0] as String, 0)
            format(holder.itemView.findViewById<TextView>(R.id.ongoingTxt2), odds.on[1] as String, 1)
            format(holder.itemView.findViewById<TextView>(R.id.ongoingTxt3), odds.on[2] as String,2)
        }catch (e:Exception){e.printStackTrace()}

    }
    /**
     * Example: "1.95|d" shows as "1.95↓" in color_down. A plain "1.95" uses input_edit in column 1
     * and COLOR1 in columns 0 and 2. An empty string clears the view. replace swaps every copy of
     * the marker, not only the trailing one.
     */
    private fun format(tv: TextView, indexText: String, index: Int) {
        if (!StringUtils.isEmpty(indexText)) {
            if (indexText.endsWith(DOWN)) {
                tv.setTextColor(color_down)
                tv.setText(indexText.replace(DOWN, "↓"))
            } else if (indexText.endsWith(UP)) {
                tv.setTextColor(color_up)
                tv.setText(indexText.replace(UP, "↑"))
            } else {
                if (index == 1)
                    tv.setTextColor(input_edit)
                else
                    tv.setTextColor(COLOR1)
                tv.setText(indexText)
            }
        } else {
            tv.setText("")
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_summary_odds_table
    }

}
