/*
 * Shows one ranking list inside a pull-to-refresh list view. initView reads type from the
 * arguments and asks the presenter for the list. A pull to refresh or the page becoming visible
 * asks again. On success the response is flattened into rows: an optional own-rank row (type 4), a
 * title row (2), each list entry as a content row (1) and a bottom row (3). These rows go to one
 * adapter that is created once and then reused.
 */
package com.evratro.garlarel.ui.famous

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseFragmentKt
import kotlinx.android.synthetic.main.famous_fragment.*

class FamousFragment() : BaseFragmentKt<FamousPresenter>(),FamousCallBack.View{
    companion object{
        fun newInstance(type: Int):FamousFragment{
            return FamousFragment(type)
        }
    }
    // Cleared and rebuilt on each non-empty response. The adapter is given this same list.
    var datas:MutableList<MultiItemEntity>?=ArrayList()
    var adapter:FamousListAdapter?=null

    // Cleared on the first visible refresh, so later visibility changes refresh only while the
    // adapter holds no rows.
    private var isFirstIn = true

    var type = 0
    var pullListener = object :XRecycleView.PullListener{
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            getData()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {

        }

    }

    // type selects the ranking list that the presenter requests and the adapter renders. A page
    // the system recreates is built with the no-argument constructor; type is kept in arguments
    // and read back in initView.
    constructor(type: Int) : this() {
        this.type = type
        arguments = Bundle().apply { putInt("type", type) }
    }

    override fun getContentViewResId(): Int {
        return R.layout.famous_fragment
    }

    override fun initView(contentView: android.view.View, savedInstanceState: Bundle?): android.view.View? {
        type = requireArguments().getInt("type")
        datasXR.setEnabledEdges(2)
        datasXR.setPullListener(pullListener)

        getData()
        return null
    }

    fun getData(){
        presenter?.getFamousList(type)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 对用户可见
        if (isVisibleToUser) {
            if (isFirstIn||!hasData()) {
                // datasXR is null before the view exists, so an early visibility hint leaves
                // isFirstIn set and starts no refresh.
                if (datasXR != null) {
                    isFirstIn = false
                    datasXR.doRefresh()
                }
            }
        }

    }

    // False when there is no adapter, no data list, or an empty list; true otherwise.
    private fun hasData():Boolean{
        return if (adapter != null && adapter!!.data != null){
            if (adapter != null && adapter!!.data != null && adapter!!.data?.size == 0){
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    override fun onGetFamousListSuccess(resp: GetFamousListResp?) {
        // Stop the pull indicator first. A null response or a null list counts as no rows and
        // shows the empty state.
        datasXR?.finishAllActionsRun()

        var count = resp?.list?.size?:0
        if(count>0){

            stateView?.showContentNoAnim()
            datas?.clear()
            // Only a positive user_id adds the own-rank row, built from the response's top-level
            // fields with item type 4.
            if(resp?.user_id!! > 0){
                var me = FamousBean(resp?.nickname,resp?.pin_yin,
                    resp?.ranking,resp?.total,resp?.user_avatar,resp?.user_id,resp?.value?.toDouble(),4)
                datas?.add(me)
            }
            datas?.add(FamousBean(2))

            resp?.list?.forEach {
                // Entries from the response are forced to content type 1, whatever type they
                // arrived with.
                it?.type = 1
                datas?.add(it)
            }
            datas?.add(FamousBean(3))
            // The adapter is created on the first non-empty response. Later responses hand it the
            // rebuilt list and redraw every row.
            if(adapter == null){
                adapter = datas?.let { FamousListAdapter(it,this.type) }
                datasXR?.setAdapter(adapter)
            }else{
                adapter?.setNewData(datas)
                adapter?.notifyDataSetChanged()
            }

        }else{
            stateView?.showNoData()
        }





    }

    // Only stops the pull indicator; the rows and the state view stay as they were.
    override fun onFaile(code: Int, message: String?, type: Int) {
        datasXR?.finishAllActionsRun()
    }
}
