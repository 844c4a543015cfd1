/*
 * Fills one row of goal-timing cells: the first child shows a title and each following child shows
 * one number. Each number cell is shaded by rank. The largest value gets bgcolor1, the value equal
 * to the last entry from dealGoal gets bgcolor3, and every other value gets bgcolor2. dealGoal
 * reduces the numbers to at most three distinct values: the two largest plus the smallest.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R

import java.util.Collections
import java.util.Comparator

import skin.support.content.res.SkinCompatResources

/**
 * 进球 时间 足球数据 特殊实现类
 */
class GoalTimeView(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            this(context, attrs, defStyleAttr, 0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.goal_time_title, this)
        ButterKnife.bind(view)
        // Orientation is forced to horizontal after inflation, so the cells line up across the row
        // whatever the inflated layout specifies.
        orientation = HORIZONTAL
        val count = childCount
        // Only TextView children are recoloured and blanked; any other child is left untouched.
        for (i in 0 until count) {
            if(getChildAt(i) is TextView){
                (getChildAt(i) as TextView).setTextColor(SkinCompatResources.getColor(context,R.color.text_title_color))
                (getChildAt(i) as TextView).text = ""//初始化数据
            }
        }
    }
    fun setData(title: String,datas: List<Int>,bgcolor1: Int,bgcolor2: Int,bgcolor3: Int){
        val count = childCount
        for (i in 0 until count) {
            // Child 0 takes the title, and child i takes datas[i-1]. Cells with no matching entry
            // keep the empty text set at construction.
            if (i==0){
                (getChildAt(i) as TextView).text = title
            }else if (datas.size>i-1){
                (getChildAt(i) as TextView).text = datas[i-1].toString()
                // dealGoal sorts its argument in place, so each cell works on a fresh copy and
                // datas keeps its order for the next datas[i-1] lookups.
                val datas1: MutableList<Int> = ArrayList<Int>()
                datas1.addAll(datas)
                dealGoal(datas1).apply {
                    // Example: [2,7,4,7,1] reduces to [7,4,1], so both 7s get bgcolor1, 1 gets
                    // bgcolor3, and 2 and 4 get bgcolor2. If all values are equal, size is 1 and
                    // every cell gets bgcolor3.
                    if (size==1||(size>1&&datas[i-1]==this[size-1])){
                        (getChildAt(i) as TextView).setBackgroundResource(bgcolor3)
                    }else if (datas[i-1]==this[0]){
                        (getChildAt(i) as TextView).setBackgroundResource(bgcolor1)
                    }else{
                        (getChildAt(i) as TextView).setBackgroundResource(bgcolor2)
                    }
                }

            }
        }
    }
    /**
     * Returns -1 when lhs is larger, which sorts the list in descending order.
     */
    private val goalSortComparator: Comparator<Int> = object : Comparator<Int> {
        override fun compare(lhs: Int, rhs: Int): Int {
            return if (lhs > rhs) -1 else if (lhs < rhs) 1 else 0
        }
    }
    //降序排列后取前两个不同的值，再补上最小值
    fun dealGoal(datas: List<Int>): List<Int>{
        // The list is sorted in place, so the caller must pass a mutable list.
        Collections.sort(datas,goalSortComparator)
        val datas1 = ArrayList<Int>()
        for (num in datas){
            // The first pass keeps the first two distinct values of the descending list, which are
            // the largest and second largest.
            if (datas1.contains(num.toInt())||datas1.size>=2){
                continue
            }
            datas1.add(num)
        }
        for (num in datas){
            if (datas1.contains(num.toInt())||datas1.size>=3){
                continue
            }
            // The last element after sorting is the minimum. It is added once if not already kept,
            // so [5,5,3] yields [5,3].
            if (!datas1.contains(datas[datas.size - 1]))
            datas1.add(datas[datas.size - 1])
        }
        return datas1
    }


}
