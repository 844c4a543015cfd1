/*
 * Drives the recommendation list screen. It fetches the list, shows wheel pickers for charge type
 * and match result, and keeps the year and month chosen in a time picker. Year and month are state
 * shared between methods. showTimeDialog writes them and preselects from them. getYearAndMonth
 * fills them with the current date when either is empty and formats them. After refreshTime, the
 * view has to call getYearAndMonth to read the new choice.
 */
package com.evratro.garlarel.ui.personal.recommendation.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.model.RecommendationRetrofit
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.contract.RecommendContract
import com.evratro.garlarel.view.wheelview.TimeWheeLviewDialog
import com.evratro.garlarel.view.wheelview.WheeLviewDialog
import com.evratro.mvpbase.presenter.BasePresenter

class RecommendPresenter : BasePresenter<RecommendContract.View>() {
    /**
     * Options for the charge type picker, rebuilt on each call so the index returned by the picker
     * matches the list shown.
     */
    private var chargeData = mutableListOf<String>()
    private var resultData = mutableListOf<String>()
    /**
     * Last chosen year and month, both empty until a time is picked or getYearAndMonth fills them.
     */
    private var year = ""
    private var month = ""
    override fun onStart() {

    }

    /**
     * 获取推荐列表
     */
    fun getRecommendList(map: HashMap<String, Any>) {

        RecommendationRetrofit.getRecommendationList(HashMap<String?, Any?>(map), object : DefaultObserver<RecommendBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) view?.onFailt(code, eMsg)
            }

            override fun onSuccess(result: ResponseResult<RecommendBean>?) {
                if (isViewActive() && result != null) {
                    view?.refreshData(result.data)
                }
            }
        })
    }

    /**
     * 组织选择框
     */
    fun showChargeTypeDialog(chargeType: String) {
        chargeData.clear()
        chargeData.add("所有收费类型")
        chargeData.add("收费")
        chargeData.add("不中返还")
        chargeData.add("免费")
        // A label not in the list falls back to index 0, the first option. For example, "免费"
        // preselects index 3.
        val i = if (chargeData.contains(chargeType)) chargeData.indexOf(chargeType) else 0
        WheeLviewDialog(context, chargeData, object : WheeLviewDialog.WheeLviewOperationImp {
            override fun item(i: Int) {
                // i indexes chargeData, so the view receives both the label and its position.
                if (isViewActive()) view?.refreshChargeType(chargeData[i], i)
            }
        }).apply {
            setChoseItem(i)
        }.show()
    }
    /**
     * 组织选择时间框
     */
    fun showTimeDialog() {

        TimeWheeLviewDialog(context, object : TimeWheeLviewDialog.WheeLviewOperationImp {
            override fun result(s: String, s1: String) {
                year = s
                month = s1
                if (isViewActive()) view?.refreshTime()
            }

        }).apply {
            // Preselects the previous choice. Before any pick or getYearAndMonth call, these are
            // still empty strings.
            setChoseLeftItem(year)
            setChoseRightItem(month)
        }.show()
    }

    /**
     * 获取年月
     */
    fun getYearAndMonth(): String {
        // If either field is empty, both are reset to the current date, and a month below 10 gets
        // a leading zero. For example, month 3 becomes "03".
        if (year.isEmpty() || month.isEmpty()) {
            year = TimeUtils.getYear().toString()
            month = TimeUtils.getMonth().toString()
            if (TimeUtils.getMonth() < 10) {
                month = "0${TimeUtils.getMonth()}"
            }
        }
        // Once set, the stored values are returned unchanged, so a picked year and month are not
        // overwritten by the current date.
        return "$year-$month"
    }

    /**
     * 赛果选择框
     */
    fun showResultDialog(resultType: String) {
        resultData.clear()
        resultData.add("所有结果")
        resultData.add("红|胜")
        resultData.add("黑|输")
        resultData.add("走|平")
        // Same fallback as the charge picker: an unknown label preselects index 0.
        val i = if (resultData.contains(resultType)) resultData.indexOf(resultType) else 0
        WheeLviewDialog(context, resultData, object : WheeLviewDialog.WheeLviewOperationImp {
            override fun item(i: Int) {
                if (isViewActive()) view?.refreshResult(resultData[i], i)
            }
        }).apply {
            setChoseItem(i)
        }.show()
    }
}
