package com.evratro.garlarel.ui.ballgame.information.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

/**
 * The content blocks of one information section: the text, and the first image when there is one.
 * A click on a block is handed to the listener with its position.
 */
class SonPlanAdapter(context: Context, lister: ListenerItemBack) : BaseRecyclerAdapter<InfromationBean.Content>(context) {

    var mLister = lister

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_son_plan
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val content = data[position]
        val contentTv = holder?.getView(R.id.contentTv) as TextView?
        contentTv?.text = content.context
        val imgIv = holder?.getView(R.id.imgIv) as ImageView?
        if (content.images.isNullOrEmpty()) {
            imgIv?.visibility = View.GONE
        } else {
            imgIv?.visibility = View.VISIBLE
            ImageLoaderHelper.loadImageByGlide(imgIv, content.images[0].url, -1, null)
        }
        holder?.itemView?.setOnClickListener {
            mLister.ItembackPosition(position)
        }
    }

    interface ListenerItemBack {
        fun ItembackPosition(position: Int)
    }
}
