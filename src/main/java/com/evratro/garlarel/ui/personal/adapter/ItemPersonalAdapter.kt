/*
 * Binds ItemPersonalBean rows, each an icon loaded with Glide and a Name text, into
 * item_personal_view through BaseRecyclerAdapter. A tap on a row's relatve layout first reports
 * the row position to ListenerItemBack, then redraws every row.
 */
package com.evratro.garlarel.ui.personal.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.bean.ItemPersonalBean
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class ItemPersonalAdapter(context: Context, lister:ListenerItemBack):
    BaseRecyclerAdapter<ItemPersonalBean>(context) {

    var mLister=lister

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {

        val relatve = holder?.getView<LinearLayout?>(R.id.relatve)

        // The position captured here is the one from bind time. The listener gets it before the
        // redraw.
        relatve?.setOnClickListener {
            mLister.ItembackPosition(position)
            refreshData(position)
        }

        // The icon is loaded into the img view, and icon_defual_ballteam is passed along as the
        // third argument.
        ImageLoaderHelper.loadImageByGlide(holder?.getView<ImageView>(R.id.img), data[position].icon,
            ResourcesUtil.getResource(context,R.mipmap.icon_defual_ballteam),null)

        // This id comes from com.eldebex.R, not the app's own R.
        val name = holder?.getView<TextView>(com.eldebex.R.id.name)
        name?.text=data[position].Name
    }

    /**
     * Redraws every row, whatever position is given.
     */
    fun refreshData( position: Int){
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_personal_view
    }


    interface ListenerItemBack {
        fun ItembackPosition(position: Int)
    }

}
