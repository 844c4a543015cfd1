/*
 * Binds a list of GameComExponentialBeanNew beans into item_hdp rows for a RecyclerView, one row
 * per bean. onBindViewHolder hands each bean to MyViewHolder.setData, alternates the row
 * background by position, and sets a click handler that opens GameIndexDetailActivity with panId
 * and the bean id when ae is 0. setData shows three od texts as they are and passes three nd texts
 * through format, which turns a trailing |u or |d marker into a coloured arrow. The list is held
 * by reference, and getItemCount reads its current size.
 */
package com.evratro.garlarel.ui.ballgame.index2.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.GameIndexDetailActivity
import com.evratro.garlarel.ui.ballgame.index2.bean.GameComExponentialBeanNew
import com.evratro.mvpbase.mvputils.DisplayUtil

import skin.support.content.res.SkinCompatResources

class HDPAdapter(
    private var indexBeanList: MutableList<GameComExponentialBeanNew>,
    private val context: Context,
    private val panId: Int
) : RecyclerView.Adapter<HDPAdapter.MyViewHolder>() {
    /**
     * Both labels are read once when the adapter is built and shared by every holder; mt decides
     * which one, if either, a row shows.
     */
    val APP_Odds_Lates: String = LgTools.getString("APP_Odds_Lates", "最晚")
    val APP_Odds_Earliest: String = LgTools.getString("APP_Odds_Earliest", "最早")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_hdp, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Any exception while binding, such as od or nd having fewer than three entries, is caught and
     * printed, so that row keeps whatever the recycled view already held in the parts not yet set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.setData(indexBeanList[position])
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.item_content_bg))
            } else {
                holder.itemView.background= SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_gamedata_tableheader)
            }
            holder.itemView.setOnClickListener {
                val gcebn = indexBeanList[position]
                // Only ae 0 rows navigate; rows with any other ae, including 1 to 3 whose imgJt is
                // hidden, ignore the click.
                if (gcebn.ae == 0) {
                    GameIndexDetailActivity.startToGameIndexDetailActivity(context, panId, gcebn.id, "key_index_main")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the reference is swapped; rows are redrawn from the new list when the RecyclerView is
     * next told the data changed.
     */
    fun setData(indexBeanList: MutableList<GameComExponentialBeanNew>) {
        this.indexBeanList = indexBeanList
    }

    override fun getItemCount(): Int {
        return indexBeanList.size
    }

    /**
     * Each view is looked up once per holder, and the three text colours are read from
     * SkinCompatResources at creation, so a recycled holder keeps the colours it was built with.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gongsi: TextView = itemView.findViewById(com.eldebex.R.id.gongsi)
        private val initialTxt1: TextView = itemView.findViewById(com.eldebex.R.id.initialTxt1)
        private val initialTxt2: TextView = itemView.findViewById(com.eldebex.R.id.initialTxt2)
        private val initialTxt3: TextView = itemView.findViewById(com.eldebex.R.id.initialTxt3)
        private val ongoingTxt1: TextView = itemView.findViewById(com.eldebex.R.id.ongoingTxt1)
        private val ongoingTxt2: TextView = itemView.findViewById(com.eldebex.R.id.ongoingTxt2)
        private val ongoingTxt3: TextView = itemView.findViewById(com.eldebex.R.id.ongoingTxt3)
        private val stateTv: TextView = itemView.findViewById(com.eldebex.R.id.stateTv)
        private val imgJt: ImageView = itemView.findViewById(R.id.imgJt)
        private val input_edit = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.input_edit)
        private val color_up = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.pan_down)
        private val color_down = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_logout)
        private val UP = "|u"
        private val DOWN = "|d"

        fun setData(beanNew: GameComExponentialBeanNew) {
            if (beanNew.ae == 1 || beanNew.ae == 2 || beanNew.ae == 3) {
                imgJt.visibility = View.GONE
            } else {
                imgJt.visibility = View.VISIBLE
            }
            gongsi.text = beanNew.cn
            initialTxt1.text = beanNew.od[0]
            initialTxt2.text = beanNew.od[1]
            initialTxt3.text = beanNew.od[2]
            format(ongoingTxt1, beanNew.nd[0])
            format(ongoingTxt2, beanNew.nd[1])
            format(ongoingTxt3, beanNew.nd[2])
            // mt 1 or 2 shows a coloured label and narrows gongsi to 45dp to make room for it,
            // while any other mt hides the label and gives gongsi 80dp, so a recycled row never
            // shows a stale label.
            if (beanNew.mt == 1) {//最早
                stateTv.text = APP_Odds_Earliest
                stateTv.setTextColor(Color.parseColor("#159F48"))
                stateTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context, R.drawable.abroad_button_bg12)
                stateTv.visibility = View.VISIBLE
                gongsi.width = DisplayUtil.diptopx(context, 45f).toInt()
            } else if (beanNew.mt == 2) {//最晚
                stateTv.text = APP_Odds_Lates
                stateTv.setTextColor(Color.parseColor("#F84444"))
                stateTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context, R.drawable.abroad_button_bg13)
                stateTv.visibility = View.VISIBLE
                gongsi.width = DisplayUtil.diptopx(context, 45f).toInt()
            } else {
                gongsi.width = DisplayUtil.diptopx(context, 80f).toInt()
                stateTv.visibility = View.GONE
            }
        }

        /**
         * Turns a trailing marker into an arrow and a colour: "0.85|d" becomes "0.85↓" in
         * color_down, "0.85|u" becomes "0.85↑" in color_up, and text with neither marker uses
         * input_edit. replace acts on every occurrence of the marker, not only the one at the end.
         */
        private fun format(tv: TextView, indexText: String?) {
            if (!StringUtils.isEmpty(indexText)) {
                if (indexText!!.endsWith(DOWN)) { //下降
                    tv.setTextColor(color_down)
                    tv.text = indexText.replace(DOWN, "↓")
                } else if (indexText.endsWith(UP)) { //上升
                    tv.setTextColor(color_up)
                    tv.text = indexText.replace(UP, "↑")
                } else {
                    tv.setTextColor(input_edit)
                    tv.text = indexText
                }
            } else {
                // Null or empty text clears the view but leaves its last text colour in place.
                tv.text = ""
            }
        }


    }

}
