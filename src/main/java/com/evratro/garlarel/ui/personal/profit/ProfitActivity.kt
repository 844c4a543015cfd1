/*
 * Shows an income summary and a paged, pull-to-refresh list of income records for a chosen year
 * and month. A pull, a retry tap or a new month from the wheel dialog sets isRefresh and page 1,
 * and getGains then sends the page, a pageSize of 20 and the date to the presenter. refreshData
 * takes the resulting ProfitBean and either replaces or appends rows in profitBeans. The adapter
 * and the empty-state view both hold profitBeans, so that list is shared state changed here and
 * redrawn only after notifyDataSetChanged.
 */
package com.evratro.garlarel.ui.personal.profit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.profit.adapter.ProfitAdapter
import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean
import com.evratro.garlarel.ui.personal.profit.contract.ProfitContract
import com.evratro.garlarel.ui.personal.profit.presenter.ProfitPresenter
import com.evratro.garlarel.view.wheelview.TimeWheeLviewDialog
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class ProfitActivity:BaseActivity<ProfitPresenter>(),ProfitContract.View {
    private var profitAdapter: ProfitAdapter? = null
    //收益
    private var profitBean:ProfitBean? = null
    /**
     * Backing list handed to both ProfitAdapter and NetDataView; it is cleared and refilled in
     * place and never reassigned, so those references stay valid.
     */
    private val profitBeans = ArrayList<ProfitBean.ProfitItemBean>()
    //刷新
    private var isRefresh = false
    //数据加载
    private var page = 1;
    //日期选择
    private var year = ""
    /**
     * Kept as text; initTimeView zero-pads the month to two digits, while values from the dialog
     * are stored as given.
     */
    private var month = ""

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    /**
     * initTimeView runs after addRefreshLayout has already called autoRefresh; getGains falls back
     * to the current date whenever year or month is still empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        addRefreshLayout()
        initTimeView()
    }

    /**
     * Fills the summary header from the last stored profitBean; it is called only for a refresh
     * response, so load-more pages leave the totals unchanged, and only the total gets the 元
     * suffix.
     */
    fun initPriceView(){
        //本周收益
        findViewById<TextView>(R.id.week_incomeTv).text =
                profitBean?.let { FormatTools.formatTosepara(it.week_income) }
        //本月收益
        findViewById<TextView>(R.id.month_incomeTv).text =
                profitBean?.let { FormatTools.formatTosepara(it.month_income) }
        //推荐数量
        findViewById<TextView>(R.id.countTv).text =
                profitBean?.count.toString()
        //共计收益
        findViewById<TextView>(R.id.sum_incomeTv).text =
                profitBean?.let { FormatTools.formatTosepara(it.sum_income)+"元" }
    }

    fun initTimeView(){
        year = TimeUtils.getYear().toString()
        month = TimeUtils.getMonth().toString()
        // Example: month 3 becomes "03", so the label reads year-03.
        if (TimeUtils.getMonth()<10){
            month = "0"+TimeUtils.getMonth()
        }
        findViewById<TextView>(R.id.choseTimeTv).text = "$year-$month"
        findViewById<TextView>(R.id.choseTimeTv).setOnClickListener {
            showTimeDialog()
        }
    }

    /**
     * Builds the request from the current page and the chosen date; pageSize 20 is the same
     * threshold refreshView uses to decide whether more data remains.
     */
    fun getGains(){
        //获取收益
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 20
        if (year.isNotEmpty()&&month.isNotEmpty()){
            map["date"] = year+"-"+month
        }else{
            // Fallback built straight from TimeUtils, without the zero padding used in
            // initTimeView.
            map["date"] = TimeUtils.getYear().toString()+"-"+TimeUtils.getMonth().toString()
        }
        presenter?.getGains(map)
    }

    fun addRefreshLayout(){
        //添加刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(
            SkinCompatResources.getColor(context, R.color.white))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(
            object : SimpleMultiPurposeListener() {
                //刷新
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts from the first page, while onLoadMore keeps the current
                    // page, which refreshData has already advanced.
                    isRefresh = true
                    page = 1
                    getGains()
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {}

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getGains()
                }
            }
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Binds the empty-state view to the recycler view and the shared list; its retry action
        // starts the same automatic refresh as a pull.
        findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(
            findViewById<RecyclerView>(R.id.profitRecyclerView),
            profitBeans,
            object : NetDataView.NotNetOnClickListener{
                override fun operation(v: View?) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
    }

    /**
     * Example: a refresh returns 20 rows, so old rows are dropped, page goes from 1 to 2 and
     * loading more stays enabled; a load-more then returns 7 rows, which are appended, page
     * becomes 3 and refreshView turns on no-more-data.
     */
    override fun refreshData(profitBean: ProfitBean?) {
        //刷新
        this.profitBean = profitBean
        if (isRefresh){
            isRefresh = false
            profitBeans.clear()
            initPriceView()
        }
        //刷新数据准备
        val profitBeanS = profitBean?.list
        // An empty or null list leaves page and rows unchanged; this is the only place the count
        // layout is made visible.
        if ((profitBeanS?.size?:0)>0){
            //加载page+1
            page++
            profitBean?.list?.let {
                profitBeans.addAll(it)
            }
            findViewById<LinearLayout>(R.id.profitCountLay).visibility = View.VISIBLE
        }
        profitAdapter?.notifyDataSetChanged()
        //刷新结束
        refreshView(profitBean?.list?.size?:0)
    }

    /**
     * Any count under 20 is read as the last page. Both finishRefresh and finishLoadMore run
     * whichever action was active, and exceptions from these view calls are printed rather than
     * thrown.
     */
    fun refreshView(dataSize:Int){
        try {
            if(dataSize < 20){
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }else{
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The adapter gets profitBeans itself, so rows added in refreshData appear after
     * notifyDataSetChanged.
     */
    override fun initRecyclerView() {
        //初始化Adapter
        profitAdapter = ProfitAdapter(context, profitBeans)
        findViewById<RecyclerView>(R.id.profitRecyclerView).layoutManager =
                LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.profitRecyclerView).adapter = profitAdapter
    }

    /**
     * The wheel opens on the stored year and month; a choice stores the values, updates the label
     * and calls autoRefresh, which goes through onRefresh and resets page to 1.
     */
    fun showTimeDialog(){
        TimeWheeLviewDialog(
            context,
            object : TimeWheeLviewDialog.WheeLviewOperationImp{
                override fun result(_year: String, _month: String) {
                    year = _year
                    month = _month
                    findViewById<TextView>(R.id.choseTimeTv).text = "$year-$month"
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        ).apply {
            setChoseLeftItem(year)
            setChoseRightItem(month)
        }.show()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_profit
    }

    override fun showSuccess(code: Int, message: String) {
    }

    override fun onFailt(code: Int, message: String) {

    }
}
