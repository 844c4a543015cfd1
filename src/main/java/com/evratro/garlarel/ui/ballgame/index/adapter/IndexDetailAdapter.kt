/*
 * Binds each ComExponentialResp.ComExponentialBean to a four-column table row from
 * item_indexdetail_table. bindView applies the skin's title text colour and fills columns one to
 * three from the bean. It formats update_time into the fourth column and picks a badge image from
 * the bean's pTag plus the stored LANGUAGE_CHOSE preference. Rows alternate between a transparent
 * background and a skinned drawable by position.
 */
package com.evratro.garlarel.ui.ballgame.index.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.TimeUtils
import com.eldebex.R
import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources

class IndexDetailAdapter(private val ctx: Context) : BaseRecyclerAdapter<ComExponentialResp.ComExponentialBean>(ctx) {

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val bean = data[position]!!
        val columnTv1 = holder.getView<TextView>(R.id.columnTv1)
        val columnTv2 = holder.getView<TextView>(R.id.columnTv2)
        val columnTv3 = holder.getView<TextView>(R.id.columnTv3)
        val columnTv4 = holder.getView<TextView>(R.id.columnTv4)
        val panIv = holder.getView<ImageView>(com.evratro.garlarel.R.id.panIv)
        // The colour is fetched through SkinCompatResources on every bind and applied to all four
        // columns.
        val textColor = SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.text_title_color)
        columnTv1.setTextColor(textColor)
        columnTv2.setTextColor(textColor)
        columnTv3.setTextColor(textColor)
        columnTv4.setTextColor(textColor)
        columnTv1.text = bean.column1
        // pTag 1 and 2 each show the badge, and an empty LANGUAGE_CHOSE or one containing "en"
        // selects pan_chu, while any other value, e.g. "zh", selects pan_chu_z.
        if (bean.getpTag() == 1){//初盘
            panIv.visibility = View.VISIBLE
            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()) {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_chu)
            } else if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
                    .contains("en")) {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_chu)
            } else {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_chu_z)
            }
        }else if (bean.getpTag() == 2){//滚球
            panIv.visibility = View.VISIBLE
            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()) {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_gun)
            } else if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
                    .contains("en")) {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_gun)
            } else {
                panIv.setImageResource(com.evratro.garlarel.R.mipmap.pan_gun_z)
            }
        }else{
            panIv.visibility = View.INVISIBLE
        }
        columnTv2.text = bean.column2
        columnTv3.text = bean.column3
        // The time text is whatever TimeUtils.getMM_dd_HH_mm4 returns for update_time.
        columnTv4.text = TimeUtils.getMM_dd_HH_mm4(bean.update_time)

        // Positions 0, 2, 4 are transparent and 1, 3, 5 get bg_gamedata_tableheader; both branches
        // set a background, so recycled rows never carry a stale one.
        if (position % 2 ==0){
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }else{
            holder.itemView.background = SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.drawable.bg_gamedata_tableheader)
        }
    }

    /**
     * One layout serves every view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return com.evratro.garlarel.R.layout.item_indexdetail_table
    }

    companion object {
        private val TAG = IndexDetailAdapter::class.java.simpleName
    }
}
