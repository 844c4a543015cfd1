/*
 * Builds one horizontal row of a score statistics table. Construction inflates a header layout,
 * reads a type attribute and blanks the layout's TextViews. Callers then fill the team cell
 * through setFirstModel and the score cells through setData, where type decides how each cell is
 * colored.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.MathUtil
import skin.support.content.res.SkinCompatResources

class ScoreStatisticsTableView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read from styleable index 0 in initView, with a default of 0. Only the value 2 switches
     * setData to coloring by sign.
     */
    var  type:Int?=0
    /**
     * The color fields are resolved once from the BaseManager context. They are declared above
     * init so they are already set when initView runs.
     */
    val arcColorMain = SkinCompatResources.getColor(
        BaseManager.getInstance().getContext(),
        R.color.color_logout)
    val arcColorCust = SkinCompatResources.getColor(
        BaseManager.getInstance().getContext(),
        R.color.nv_text_chose)
    val colorLose =  Color.parseColor("#25B16B")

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

    private fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        inflate(context, R.layout.score_statistics_tableheader_bk, this)
        orientation = HORIZONTAL
        // The TypedArray must be recycled after reading, so type is copied out before
        // ta.recycle().
        val  ta=getContext().obtainStyledAttributes(attrs, R.styleable.ScoreStatistics,defStyle,0)
        type=ta.getInteger(0,0)
        ta.recycle()
        val layout=findViewById<LinearLayout>(R.id.parentLL)

      // Blanks every TextView under parentLL, so texts set in the layout stay empty until a setter
      // fills them.
      clearText(layout )


    }

    /**
     * 初始化比分横向行
     */
  fun setFirstModel(model:Int,str:String){
      // model 1 shows str as the team name text and hides the logo. Any other value treats str as
      // an image source and loads it into the logo view instead.
      if( model==1){
          findViewById<TextView>(R.id.teamTv).visibility=View.VISIBLE
          findViewById<RoundedImageView>(R.id.team_logo_riv).visibility=View.GONE
          findViewById<TextView>(R.id.teamTv).text=str
      }else{
          findViewById<TextView>(R.id.teamTv).visibility=View.GONE
          findViewById<RoundedImageView>(R.id.team_logo_riv).visibility=View.VISIBLE
          ImageLoaderHelper.loadImageByGlide(
              findViewById<RoundedImageView>(R.id.team_logo_riv),
              str, R.mipmap.icon_defual_news, null
          )
      }

  }

    /**
     * 子类 同时设置左到右 文案
     */
    fun setData(strs:List<String>){
        // Clearing first lets repeated calls replace the row instead of appending to it.
        findViewById<LinearLayout>(R.id.contentLL).removeAllViews()
        val margin=DisplayUtil.diptopx(context, 10f).toInt()
        val itemWidth= DisplayUtil.diptopx(context, 65f)


        for ((index, it) in strs.withIndex()){
            val tv= TextView(context)
            tv.gravity=Gravity.CENTER
            // When type is not 2, every cell uses the input_edit color. When type is 2, integer
            // strings are colored by sign: "0" gets arcColorCust, "5" gets arcColorMain and "-3"
            // gets colorLose. A string that MathUtil.isInteger rejects keeps the TextView's
            // default color.
            if (type!=2){
                tv.setTextColor(SkinCompatResources.getColor(
                    context,
                    R.color.input_edit))
            }else if (MathUtil.isInteger(it)){
                var tt=it.toInt()
                if (tt==0){
                    tv.setTextColor(arcColorCust)
                }else if (tt>0){
                    tv.setTextColor(arcColorMain)
                }else{
                    tv.setTextColor(colorLose)
                }
            }


            tv.textSize=11f
            // margin is 10dp converted to pixels and is used only as top and bottom padding.
            tv.setPadding(0,margin,0,margin)
            val params= LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT)
            // The last cell gets weight 1.1 and the others get 1, so three strings give weights of
            // 1, 1 and 1.1.
            if (index==strs.size-1){
                params.weight=1.1f
            }else{
                params.weight=1f
            }
            tv.setText(it)
            findViewById<LinearLayout>(R.id.contentLL).addView(tv, params)
        }
    }

    /**
     * Works depth-first: TextViews, including subclasses, are emptied, nested groups are searched
     * recursively and other views are left as they are.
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
