/*
 * Binds each InfromationBean to a layout_son_tab row: a title coloured by its sort value and a
 * nested vertical list of its entries, shown by a SonPlanAdapter. A tap in a nested list calls
 * isLoginToLoginUI on the adapter's context, which must be a BaseActivity for that cast.
 */
package com.evratro.garlarel.ui.ballgame.information.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources

class SonAdapter(context: Context,lister:ListenerItemBack): BaseRecyclerAdapter<InfromationBean>(context) {

    var mLister=lister

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_son_tab
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        // For a bean titled A with 4 entries in list, the title reads [A]4.
        var mResp = data[position]

        val sontitle = holder?.getView(R.id.son_title) as TextView?

        sontitle?.text = "[" + mResp.title + "]" + mResp.list.size

        // Sort values other than 0, 1 and 2 set no colour, so the text keeps whatever colour the
        // view already had.
        if (mResp.sort == 0) {
            sontitle?.setTextColor(SkinCompatResources.getColor(context, R.color.color_logout))
        } else if (mResp.sort == 1) {
            sontitle?.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down))
        } else if (mResp.sort == 2) {
            sontitle?.setTextColor(SkinCompatResources.getColor(context, R.color.post_title))
        }

        //设置每个子控件里的子集的值
        val iitemrecycler = holder?.getView(R.id.itemRecycler) as RecyclerView?
        iitemrecycler?.layoutManager = LinearLayoutManager(context)

        val ITadapter = SonPlanAdapter(
            context,object : SonPlanAdapter.ListenerItemBack {
                override fun ItembackPosition(position: Int) {
                    (context as BaseActivity<*>).isLoginToLoginUI()

                }

            })
        ITadapter.setData(data[position].list)
        iitemrecycler?.adapter = ITadapter
        ITadapter.notifyDataSetChanged()

    }


    fun refreshData(position: Int) {
        notifyDataSetChanged()

    }


    interface ListenerItemBack {
        fun ItembackPosition(position: Int)
    }
}
