/*
 * Lists the report categories and starts the matching form. initData binds an adapter to an empty
 * list, then requests the categories over the network; on success they are appended to that same
 * list and the adapter is refreshed. When the adapter reports a choice through chose, the item is
 * given the relation id and type from this activity's intent extras and passed to a form activity
 * picked by the item's id.
 */
package com.evratro.garlarel.ui.report

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.R
import com.evratro.garlarel.model.ReportRetrofit
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.report.adapter.ReportMainAdapter
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class ReportMainActivity : BaseActivity<BaseNullKtPresenter>(), ReportMainAdapter.ReportTypeChoseImp {

    private var reprotMainAdapter: ReportMainAdapter? = null

    /**
     * These strings are the keys of the extras read in chose, not values; both are read as ints
     * with 0 when absent.
     */
    val reprodId: String = "reprodId"
    var reprotType: String = "reprotType"

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).text = "侵权举报"
        initRecyclerView()
        getReproType()
    }

    fun initRecyclerView() {
        // The adapter gets reportData itself, so adding to that list in onSuccess followed by
        // notifyDataSetChanged is what fills the list on screen.
        reprotMainAdapter = ReportMainAdapter(context, this, reportData)
        findViewById<RecyclerView>(R.id.report_recyclerview).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.report_recyclerview).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                25f,
                1f
            )
        )
        findViewById<RecyclerView>(R.id.report_recyclerview).adapter = reprotMainAdapter
    }

    private val reportData = mutableListOf<RerportTypeBeanItem>()

    fun getReproType() {
        var map = HashMap<String, Any>()
        // The request sends an empty parameter map; because the call returns before results
        // arrive, the list appears empty until onSuccess runs.
        ReportRetrofit.tortReportType(map, object : DefaultObserver<List<RerportTypeBeanItem>>() {
            override fun onSuccess(result: ResponseResult<List<RerportTypeBeanItem>>) {
                reportData.addAll(result.data as MutableList<RerportTypeBeanItem>)
                reprotMainAdapter?.notifyDataSetChanged()
            }

            // Errors are ignored, leaving the list empty with no message shown.
            override fun onException(code: Int, eMsg: String?) {

            }

        })
    }

    /**
     * The relation fields are written onto the chosen item before it is put into the intent, so
     * the form receives them inside the Parcelable and reads them as reprodId and reprotType.
     */
    override fun chose(reportBean: RerportTypeBeanItem) {
        reportBean.reprodId = intent.getIntExtra(reprodId, 0)
        reportBean.reprotType = intent.getIntExtra(reprotType, 0)

        // Only ids 15, 16 and 17 open a form: e.g. id 16 opens PersonalReportActivity, and any
        // other id does nothing on tap.
        if (reportBean.id == 15) {
            //非法复制
            val intent = Intent(
                this,
                NotReproducedActivity::class.java
            )
            intent.putExtra("reportData", reportBean)
            startActivity(intent)
        }
        if (reportBean.id == 16) {
            //个人资料
            val intent = Intent(
                this,
                PersonalReportActivity::class.java
            )
            intent.putExtra("reportData", reportBean)
            startActivity(intent)

        }
        if (reportBean.id == 17) {
            //企业资料
            val intent = Intent(
                this,
                EnterpriseReportActivity::class.java
            )
            intent.putExtra("reportData", reportBean)
            startActivity(intent)

        }
    }


}
