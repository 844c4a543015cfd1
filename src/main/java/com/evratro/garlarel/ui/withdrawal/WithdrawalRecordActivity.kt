/*
 * Shows a paged list of withdrawal records, filtered by month and by status, and groups them by
 * month for an expandable list adapter. initData sets the month filter to the current month and
 * sets up the title bar, both filter pickers and the pull listener, then requests the first page.
 * A picker change goes through refresh and a pull goes through loadMore; both check the shared
 * PaginationParam before calling the presenter. showSuccess and onFailt both call onLoad, which
 * ends the pull action and clears the loading flag. A first-page response clears dataList before
 * showData merges records into it, so later pages add to the existing month groups.
 */
package com.evratro.garlarel.ui.withdrawal

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.ui.withdrawal.adapter.WithdrawalRecordAdapter
import com.evratro.garlarel.ui.withdrawal.bean.WithDrawalGroupBean
import com.evratro.garlarel.ui.withdrawal.presenter.WithDrawalRecordListPresenter
import com.evratro.garlarel.view.XRecycleView
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.garlarel.view.titleBar.TitleBar
import com.evratro.garlarel.view.wheelview.TimeWheeLviewDialog
import com.evratro.garlarel.view.wheelview.WheeLviewDialog
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

/**
 * 提现记录
 */
class WithdrawalRecordActivity : BaseActivity<WithDrawalRecordListPresenter>(), SuccessContract.View {

    /**
     * Reads the color through the skin resources, so the status bar follows the active skin.
     */
    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(
            this,
            SkinCompatResources.getColor(getContext(), R.color.title_bar_bg)
        )
    }

    /**
     * Takes the title and right-button colors from the skin resources, using BaseManager's context
     * instead of this activity.
     */
    private fun initColors() {
        var t: TitleBar
        t = findViewById<TitleBar>(R.id.titleBar);
        t.setTitleColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.text_title_color
            )
        )
        t.setRightColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.text_summary_color
            )
        )
    }

    /**
     * Only returns the layout resource id; it does not inflate the layout here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdrawal_record
    }

    /**
     * Used only when resetPageParam creates pageParam for the first time.
     */
    private val PAGE_SIZE = 20
    /**
     * Stays null until resetPageParam runs in initData; refresh and loadMore use !! on it, so they
     * rely on that call having run first.
     */
    private var pageParam: PaginationParam? = null
    /**
     * year and month preselect the wheels in the time dialog and are updated from its result.
     */
    private var year: String? = null
    private var month: String? = null
    private var adapter: WithdrawalRecordAdapter? = null

    /**
     * Cleared and filled again each time the status dialog opens; picker indexes point into it.
     */
    val statusData: MutableList<String> = mutableListOf()
    var statusCheckIndex: Int? = 0
    /**
     * Status code sent with the request; 0 goes with the first label.
     */
    var statu: Int? = 0
    /**
     * Year and month joined by a hyphen; sent as the month filter and shown on the date button.
     */
    private var checkYM: String? = null
    val dataList: MutableList<WithDrawalGroupBean> = mutableListOf()
    override fun initData(savedInstanceState: Bundle?) {
        initColors()
        // Divides milliseconds by 1000 to pass seconds to getyyyy_MM.
        checkYM = TimeUtils.getyyyy_MM((System.currentTimeMillis() / 1000f).toLong())
        // Split on the hyphen: index 0 gives the year and index 1 the month.
        var strs: List<String>? = checkYM?.split("-")
        year = strs?.get(0)
        month = strs?.get(1)
        findViewById<TextView>(R.id.filterByDateTv).text = checkYM
        findViewById<TitleBar>(R.id.titleBar)?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                finish()
            }
        })
        initListener()


        findViewById<XRecycleView>(R.id.recordErv)?.setEnabledEdges(8)
        findViewById<XRecycleView>(R.id.recordErv)?.setPullListener(pullListener)
        // Must run before getData so that pageParam exists and starts at page 1.
        resetPageParam()
        getData()

    }

    fun initListener() {
        findViewById<TextView>(R.id.filterByDateTv)
            .setOnClickListener { showTimeDialog() }
        findViewById<TextView>(R.id.filterByStatuTv)
            .setOnClickListener { showStatusDialog() }
    }

    fun showTimeDialog() {
        var timeDialog = TimeWheeLviewDialog(context,
            object : TimeWheeLviewDialog.WheeLviewOperationImp {
                override fun result(_year: String?, _month: String?) {
                    year = _year
                    month = _month
                    // Builds the same hyphen shape as the initial value, so the split in initData
                    // and the label replace in showData still match.
                    checkYM = String.format("%1\$s-%2\$s", year, month)
                    findViewById<TextView>(R.id.filterByDateTv).text = checkYM
                    refresh()
                }
            })
        timeDialog.setChoseLeftItem(year)
        timeDialog.setChoseRightItem(month)
        timeDialog.show()
    }

    fun showStatusDialog() {
        statusData.clear()
        statusData.add("全部状态")
        statusData.add("处理中")
        statusData.add("提现成功")
        statusData.add("提现失败")
        var wheelDialog = WheeLviewDialog(context, statusData,
            object : WheeLviewDialog.WheeLviewOperationImp {
                override fun item(index: Int) {
                    statusCheckIndex = index
                    findViewById<TextView>(R.id.filterByStatuTv)?.text = statusData.get(index)
                    // map the picker index to the status code used by the request
                    when (index) {
                        // Picker order differs from the request codes: index 1 sends 3, index 2
                        // sends 1 and index 3 sends 2.
                        0 -> {
                            statu = 0
                        }
                        1 -> {
                            statu = 3
                        }
                        2 -> {
                            statu = 1
                        }
                        3 -> {
                            statu = 2
                        }
                    }
                    refresh()
                }
            })
        // Falls back to index 0 when no index has been stored.
        wheelDialog.setChoseItem(if (statusCheckIndex != null) statusCheckIndex!! else 0)
        wheelDialog.show()
    }

    private fun getData() {
        // Null fallbacks send page 0, size 0, an empty month and status 0.
        presenter?.getWithdrawalList(
            pageParam?.currentpage ?: 0,
            pageParam?.pagesize ?: 0,
            checkYM ?: "",
            statu ?: 0
        )
    }

    private fun refresh() {
        // A filter change made while the loading flag is set is dropped, not queued.
        if (!pageParam!!.isIsloading()) {
            resetPageParam()
            getData()
        }
    }

    private fun loadMore() {
        if (!pageParam!!.isIsloading()) {
            getData()
        }
    }

    /**
     * A later call resets only currentpage to 1 and leaves the other PaginationParam fields as
     * they were.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else {
            pageParam?.currentpage = 1
        }
    }

    private fun showData(resp: WithDrawalGroupBean) {
        // Header text shows the response's count and total amount, not values computed from
        // dataList.
        findViewById<TextView>(R.id.numTv).text = String.format("提款记录: %d", resp?.count)
        findViewById<TextView>(R.id.countTv).text =
            String.format("总提款金额: ¥%s", resp?.total_withdrawal.toString())
        val tmps = resp?.list ?: listOf()
        // group the records by year and month
        for (item: WithDrawalGroupBean.RecordBean in tmps) {

            // add_time is multiplied by 1000 before getYM, so it is treated as seconds.
            var ym: String = TimeUtils.getYM(item.add_time * 1000L)
            var key: WithDrawalGroupBean = WithDrawalGroupBean()
            key.setgKey(ym)
            // The lookup relies on WithDrawalGroupBean equality matching a new key bean against
            // stored groups. A record whose month is already present joins that group; otherwise a
            // new group is added.
            if (dataList.contains(key)) {
                var index: Int = dataList.indexOf(key)
                var itemList: WithDrawalGroupBean = dataList.get(index)
                itemList.list.add(item)
            } else {
                key.list = mutableListOf()
                key.list.add(item)
                dataList.add(key)
            }
        }
        // Any group left without records gets one RecordBean built with true.
        for (items: WithDrawalGroupBean in dataList) {
            if (items.list.size == 0) {
                items.list.add(WithDrawalGroupBean.RecordBean(true));
            }
        }

        // Only on the first page with no data at all: adds one group keyed from the date label,
        // with the hyphen replaced by 年 and 月 appended, so "yyyy-MM" becomes "yyyy年MM月".
        if (dataList.size == 0) {
            if (pageParam != null && pageParam!!.isFirstPage()) {
                var nodata: WithDrawalGroupBean = WithDrawalGroupBean()
                nodata.setgKey(findViewById<TextView>(R.id.filterByDateTv).text.toString()
                    .replace("-", "年") + "月");
                nodata.list = mutableListOf();
                nodata.list.add(WithDrawalGroupBean.RecordBean(true));
                dataList.add(nodata)
            }
        }
        // A non-empty page moves the page counter on; an empty page sets hasmore to false and
        // tells the list view there is nothing more.
        var size: Int = resp?.list?.size ?: 0
        if (size > 0) {
            pageParam?.inc()
        } else {
            pageParam?.isHasmore = false
            findViewById<XRecycleView>(R.id.recordErv).setHasNoMore()
        }
        // The adapter is built once with all groups expanded; later calls pass the same dataList
        // to it through setDatas.
        if (adapter == null) {

            adapter = WithdrawalRecordAdapter(dataList)
            adapter?.expandAllGroup()
            adapter?.setNotCollapseNever(true)
            findViewById<XRecycleView>(R.id.recordErv)?.setAdapter(adapter)
        }
        adapter?.setDatas(dataList)

    }


    /**
     * Only the load-more pull does anything; the refresh pull body is empty.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction?) {
            loadMore()
        }

        override fun onRefresh(pullAction: QMUIPullLayout.PullAction?) {
        }

    }

    /**
     * Runs on both success and failure, so the pull action always ends and loading is cleared.
     */
    fun onLoad() {
        findViewById<XRecycleView>(R.id.recordErv)?.finishAllActionsRun()
        pageParam?.isIsloading = false
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        onLoad()
        // The cast is unchecked, so any other data type throws ClassCastException before anything
        // is shown.
        var resp: WithDrawalGroupBean = (data as WithDrawalGroupBean)
        // A first-page result replaces the earlier groups; later pages are merged into them.
        if (pageParam != null && pageParam!!.isFirstPage()) {
            dataList.clear()
        }
        showData(resp)
    }


    /**
     * A failure leaves dataList and the page number unchanged, so the next loadMore asks for the
     * same page again.
     */
    override fun onFailt(code: Int, message: String?) {
        onLoad()
    }
}
