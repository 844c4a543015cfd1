/*
 * Renders one row comparing the main and away sides for a single tag. The main players and score
 * sit on the left, the tag in the middle and the away side on the right. setData copies a
 * TheBestBean into the inflated views and highlights the higher score.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.TheBestBean
import skin.support.content.res.SkinCompatResources

class TheBestTableView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * colorMax is the highlight color for the higher score, and color_nor is used for the other
     * side and for ties. Both are read once from the BaseManager context when the view is built.
     */
    val colorMax =
        SkinCompatResources.getColor(
            BaseManager.getInstance().getContext(),
            R.color.color_logout
        )
    var color_nor =
        SkinCompatResources.getColor(
            BaseManager.getInstance().getContext(),
            R.color.text_title_color
        )

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.the_best_tableheader_bk, this)
        orientation = HORIZONTAL
    }


    /**
     * 子类 同时设置左到右 文案
     */
    fun setData(bean:TheBestBean){
        findViewById<TextView>(R.id.nameATv).text=  bean.main_players
        findViewById<TextView>(R.id.scoreATv).text= bean.main_score.toString()
        findViewById<TextView>(R.id.scoreTagTv).text=  bean.tag_name
        findViewById<TextView>(R.id.scoreBTv).text=  bean.away_score.toString()
        findViewById<TextView>(R.id.nameBTv).text=  bean.away_players
        // Each branch sets both score colors, so a reused row never keeps an old highlight. For
        // example, main 102 and away 98 colors scoreATv with colorMax and scoreBTv with color_nor,
        // while 98 to 98 leaves both normal.
        if (bean.main_score>bean.away_score){
            findViewById<TextView>(R.id.scoreATv).setTextColor(colorMax)
            findViewById<TextView>(R.id.scoreBTv).setTextColor(color_nor)
        }else if(bean.main_score<bean.away_score){
            findViewById<TextView>(R.id.scoreATv).setTextColor(color_nor)
            findViewById<TextView>(R.id.scoreBTv).setTextColor(colorMax)
        }else{
            findViewById<TextView>(R.id.scoreATv).setTextColor(color_nor)
            findViewById<TextView>(R.id.scoreBTv).setTextColor(color_nor)
        }
    }

    /**
     * Recursively blanks the TextViews under group, descending into nested ViewGroups and skipping
     * other views.
     */
    fun clearText(group: ViewGroup) {

        val count = group.childCount
        for (i in 0 until count) {
            val v = group.getChildAt(i)
            if (v is TextView) {
                v.setText("")
            } else if (v is ViewGroup) {
                clearText(v)
            }
        }
    }


}
