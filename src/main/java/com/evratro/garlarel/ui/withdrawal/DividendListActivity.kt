/*
 * Shows one year-month of dividend records, paged and grouped by month. initData sets the current
 * month, wires the title bar and pull listener, and requests page 1. Refresh, load-more, retry and
 * the month picker all call getData, which asks the presenter. Replies come back through
 * showSuccess or onFailt, which clear the loading flag on pageParam. showSuccess passes the data
 * to showData, which merges it into dataList and hands that to the adapter.
 */
package com.evratro.garlarel.ui.withdrawal

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.ui.withdrawal.adapter.DividendListAdapter
import com.evratro.garlarel.ui.withdrawal.bean.DividendGroupBean
import com.evratro.garlarel.ui.withdrawal.presenter.DividendListPresenter
import com.evratro.garlarel.view.XRecycleView
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.garlarel.view.wheelview.TimeWheeLviewDialog
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_dividend_list.*

import skin.support.content.res.SkinCompatResources

class DividendListActivity : BaseActivity<DividendListPresenter>(), SuccessContract.View {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_dividend_list

    /**
     * Paging state shared by every request path; it stays null until initData calls
     * resetPageParam.
     */
    private var pageParam: PaginationParam? = null
    private val PAGE_SIZE = 20

    private var adapter: DividendListAdapter? = null

    private var checkYM: String? = ""       //当前选中的年月：2018-08
    private var year: String? = null        //年
    private var month: String? = null       //月


    val dataList = mutableListOf<DividendGroupBean>()

    private fun initColors() {
        titleBar.setTitleColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
        titleBar.setRightColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_summary_color))
    }

    fun initStateView() {
        stateView?.showContentNoAnim()
        stateView?.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                stateView?.showProgress()
                getData()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        initStateView()

        initColors()

        // Passes the current time in seconds; the result is split on "-" into year and month,
        // which preselect the picker.
        checkYM = TimeUtils.getyyyy_MM((System.currentTimeMillis() / 1000.toFloat()).toLong())
        val split = checkYM?.split("-")
        year = split?.get(0)
        month = split?.get(1)

        titleBar?.setRightIcon(R.mipmap.ic_xiajiantou)
        titleBar?.setRightTitle(checkYM)
        titleBar?.setRightSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
                showTimeDialog()
            }
        })

        recordErv?.setEnabledEdges(15)
        recordErv?.setPullListener(pullListener)

        resetPageParam()

        getData()

    }

    private fun getData() {
        // Marked loading before the request so refresh and loadMore ignore pulls until a reply
        // arrives; missing paging values fall back to 0.
        pageParam?.isIsloading = true
        presenter?.getWithdrawalList(pageParam?.currentpage ?: 0, pageParam?.pagesize ?: 0,
                checkYM ?: "")
    }

    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {

        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    fun refresh() {
        // Skipped while a request is in flight; otherwise rewinds to page 1 before fetching.
        if (pageParam != null && !pageParam!!.isIsloading) {
            resetPageParam()
            getData()
        }
    }

    fun loadMore() {
        if (pageParam != null && !pageParam!!.isIsloading) {
            getData()
        }
    }

    /**
     * The first call creates page 1 of PAGE_SIZE rows; later calls only rewind currentpage to 1.
     */
    private fun resetPageParam() {
        if (pageParam == null)
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        else
            pageParam?.currentpage = 1
    }

    fun showTimeDialog() {

        val timeWheeLviewDialog = TimeWheeLviewDialog(context,
                object : TimeWheeLviewDialog.WheeLviewOperationImp {
                    // The picked month becomes the filter, e.g. 2019 and 03 give 2019-03, and the
                    // list reloads from page 1.
                    override fun result(_year: String, _month: String) {

                        year = _year
                        month = _month

                        checkYM = String.format("%1\$s-%2\$s", _year, _month)
                        titleBar?.setRightTitle(checkYM)
                        resetPageParam()
                        getData()
                    }
                })

        timeWheeLviewDialog.setChoseLeftItem(year)
        timeWheeLviewDialog.setChoseRightItem(month)

        timeWheeLviewDialog.show()
    }

    private fun showData(resp: DividendGroupBean?) {

        if (pageParam?.isFirstPage == true) dataList.clear()

        // Each record's add_time in seconds becomes a month label, and the record is filed into
        // the group with that label. The lookup uses a fresh bean holding only the key, so
        // matching depends on DividendGroupBean's equals.
        resp?.list?.forEach {
            it.add_time_str = TimeUtils.getYM(it.add_time * 1000L)
            val p = DividendGroupBean()
            p.setgKey(it.add_time_str)

            if (dataList.contains(p)) {
                val index = dataList.indexOf(p)
                dataList[index].list.add(it)
            } else {
                val list = mutableListOf<DividendGroupBean.DividendBean>()
                list.add(it)
                p.list = list
                dataList.add(p)
            }
        }

        // Any group without records gets one placeholder DividendBean(true) row.
        dataList.forEach {
            if (it.list.size == 0) {
                val b = DividendGroupBean.DividendBean(true)
                it.list.add(b)
            }
        }

        // If nothing came back on the first page, one placeholder group is built from checkYM,
        // e.g. 2018-08 becomes 2018年08月.
        if (dataList.size == 0) {
            if (pageParam?.isFirstPage == true) {
                val p = DividendGroupBean()
                p.setgKey(checkYM?.replace("-", "年") + "月")
                val list = mutableListOf<DividendGroupBean.DividendBean>()
                list.add(DividendGroupBean.DividendBean(true))
                p.list = list
                dataList.add(p)
            }

        }

        // The adapter is built once, with all groups expanded; later replies only hand it the
        // updated list.
        if (adapter == null) {
            adapter = DividendListAdapter(dataList)
            adapter?.expandAllGroup()
            adapter?.setNotCollapseNever(true)
            recordErv?.setAdapter(adapter)
        } else {
            adapter?.setDatas(dataList)
        }

        // Only this reply's count matters: any record advances pageParam, and none marks the list
        // as having no more.
        val size = resp?.list?.size ?: 0
        if (size > 0) {
            pageParam?.inc()
        } else {
            pageParam?.isHasmore = false
            recordErv?.setHasNoMore()
        }

    }

    override fun showSuccess(rat: Int, message: String, data: Any) {
        pageParam?.isIsloading = false
        recordErv?.finishAllActionsRun()
        // The cast fails if the presenter sends another type.
        showData(data as DividendGroupBean)
    }

    /**
     * On failure the shown list is kept; only the loading flag and pull animations are reset.
     */
    override fun onFailt(code: Int, message: String) {
        pageParam?.isIsloading = false
        recordErv?.finishAllActionsRun()
    }
}
