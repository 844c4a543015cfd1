/*
 * Shows a list of InfromationBean items in x_recycle through SonAdapter, with stateView switching
 * between content, progress and no-data. Presenter results arrive in onSuccessCallBack, which
 * keeps a non-empty list in mResp and calls showData to build a fresh adapter. Empty, null and
 * failed results go straight to no-data. initView connects both pull-to-refresh on the list and
 * the state view's retry button to refresh(), and the retry shows progress first. type and
 * event_id are set only by the two-argument constructor.
 */
package com.evratro.garlarel.ui.ballgame.information

import android.os.Bundle
import android.view.View
import com.garlarel.lib.BaseManager
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean
import com.evratro.garlarel.ui.ballgame.index.presenter.InformationCallBack
import com.evratro.garlarel.ui.ballgame.index.presenter.InformationPresenter
import com.evratro.garlarel.ui.ballgame.information.adapter.SonAdapter
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseFragmentKt
import kotlinx.android.synthetic.main.son_fragment.*
import skin.support.content.res.SkinCompatResources

class SonFragment : BaseFragmentKt<InformationPresenter>, SonAdapter.ListenerItemBack,
    InformationCallBack.View {

    private var mAdapter: SonAdapter? = null
    private var event_id: Int? = 0
    /**
     * Last non-empty response. An empty or null result shows no-data but leaves this list
     * unchanged.
     */
    private var mResp: ArrayList<InfromationBean>? = null
    constructor() {}
    constructor(type: Int, event_id: Int) {
        this.type = type
        this.event_id = event_id
    }

    override fun getContentViewResId() = R.layout.son_fragment


    var pullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {

        }
    }
    fun refresh() {
    }

    /**
     * x_recycle is found through the synthetic binding of son_fragment, so this needs the inflated
     * content view. The state view is shown as content and tinted before the pull listener is
     * attached.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        initStateView()
        initColors()
        x_recycle.setPullListener(pullListener)
        return null
    }



    fun initStateView(){
        stateView?.showContentNoAnim()
        stateView?.setOnRetryClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                stateView?.showProgress()
                refresh()
            }
        })
    }

    fun initColors() {
        //填充背景色
        stateView?.setBackgroundColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.item_content_bg
            )
        )
    }

    var type = 0

    override fun ItembackPosition(position: Int) {

    }

    /**
     * Creates a new SonAdapter on every call, with this fragment as its item listener; if the
     * fragment has no context, the adapter stays null. With mResp holding 3 items, the list gets
     * the new adapter and the content view is shown.
     */
    fun showData() {
        if (mResp != null && mResp!!.size > 0) {
            mAdapter = context?.let { SonAdapter(it, this) }
            mAdapter?.data = mResp
            x_recycle.setAdapter(mAdapter)
            if ((mResp?.size ?: 0) > 0) {
                stateView.showContentNoAnim()
            } else {
                stateView.showNoData()
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            stateView.showNoData()
        }
    }

    override fun onSuccessCallBack(resp: java.util.ArrayList<InfromationBean>?) {
        if (resp == null || resp.size == 0) {
            stateView.showNoData()
        } else {
            mResp = resp
            showData()
        }
        // Stops the list's pull actions after both empty and non-empty results.
        x_recycle.finishAllActionsRun()
    }

    /**
     * Every failure shows no-data, whatever its code, message or type.
     */
    override fun onFaile(code: Int, message: String?, type: Int) {
        stateView.showNoData()
    }
}
