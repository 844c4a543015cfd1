/*
 * Binds each row of an index-detail table in a recycler list. Each row fills three text columns
 * and an update-time column from one bean, picks a marker image from the bean's pTag, and
 * alternates the background by position. Skin colors are read once when the adapter is built and
 * reused on every bind. The adapter-wide panId decides whether the second column shows on every
 * row.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.evratro.libbaseview.wheelview.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

/**
 * 指数详情 Adapter
 *
 */
class IndexDetailAdapter_bk(
    private val ctx: Context,
    val panId : Int // 类型Id  为 2 时隐藏中间列
    ) : BaseRecyclerAdapter<ComExponentialResp_bk.ComExponentialBean_bk>(ctx){

    companion object {
        private val TAG = IndexDetailAdapter_bk::class.java.simpleName
    }

    /**
     * These three colors are resolved once when the adapter is constructed. Rows bound later keep
     * using these stored values even if the skin changes afterwards.
     */
    val table_bg= SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.table_bg)
    val text_title_color= SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.text_title_color)
    val item_bg= SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.bg_table_header)

    override fun bindView(holder: RecyclerViewHolder, position: Int) {

        // The !! throws if the list holds null at this position.
        val bean = data[position]!!

        val columnTv1 = holder.getView<TextView>(com.eldebex.R.id.columnTv1)//主队
        val columnTv2 = holder.getView<TextView>(com.eldebex.R.id.columnTv2)// 指数
        val columnTv3 = holder.getView<TextView>(com.eldebex.R.id.columnTv3)//客队
        val columnTv4 = holder.getView<TextView>(com.eldebex.R.id.columnTv4)//更新时间
        val panIv = holder.getView<ImageView>(R.id.panIv)//盘口标识

        columnTv1.setTextColor(text_title_color)
        columnTv2.setTextColor(text_title_color)
        columnTv3.setTextColor(text_title_color)
        columnTv4.setTextColor(text_title_color)

        // Visibility is set in both branches on each bind, so a recycled row view never keeps a
        // state left by an earlier bind.
        if(panId==2){
            //隐藏中间指数
            columnTv2.visibility=View.GONE
        }
        else{
            columnTv2.visibility=View.VISIBLE
        }

        columnTv1.text =bean.column1

        //  1 pan_chu  2 pan_gun
        if (bean.pTag == 1) {
            panIv.visibility=View.VISIBLE
            panIv.setImageResource(R.mipmap.pan_chu)
        }else if(bean.pTag == 2){
            panIv.visibility=View.VISIBLE
            panIv.setImageResource(R.mipmap.pan_gun)
        }
        else{
            // INVISIBLE rather than GONE keeps the image's space, so the columns stay aligned
            // whether or not a marker is shown.
            panIv.visibility=View.INVISIBLE
        }

        columnTv2.text = bean.column2
        columnTv3.text =bean.column3

        val timeStr = TimeUtils.getMM_dd_HH_mm4(bean.update_time)

        // The formatted time is split on single spaces. A result made of two space-separated parts
        // becomes two lines in the column.
        val split = timeStr.split(" ".toRegex()).toTypedArray()
        // With any other part count the time column is not written here, so a recycled row keeps
        // its previous text.
        if (split.size == 2) {
            val columnText = """
                ${split[0]}
                ${split[1]}
                """.trimIndent()

            columnTv4.text = columnText


            // Index 0 of each array styles the first part and index 1 the second. The first part
            // is #999999 at size 10 and the second is #666666 at size 12.
            val colors = intArrayOf(
                Color.parseColor("#999999"),
                Color.parseColor("#666666")
            )
            val textSizes = intArrayOf(10, 12)
            val isBold = intArrayOf(-1, -1)
            val setLiksToWhole = booleanArrayOf(false, false)
            // Both entries are null, so neither part gets a click listener.
            val listeners: Array<View.OnClickListener?> = arrayOfNulls(2)
            ViewUtil.setTextViewStyleAndOnClick(
                ctx, columnTv4, split, colors, textSizes, isBold, setLiksToWhole, listeners, null
            )
        }

        //隔行背景色
        if (position % 2 == 0){
            // Even positions (0, 2, 4…) get table_bg and odd positions get item_bg.
            holder.itemView.findViewById<LinearLayout>(R.id.item_table_LL).setBackgroundColor(table_bg)
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.item_table_LL).setBackgroundColor(item_bg)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_indexdetail_table
    }

}
