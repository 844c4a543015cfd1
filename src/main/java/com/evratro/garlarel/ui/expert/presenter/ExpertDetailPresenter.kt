/*
 * Loads an expert's detail and passes follow, like or collect, and daily-integral requests on for
 * ExpertDetailContract.View. getExpertDetail fills the plan event's team names and images from
 * local lookups by team id before handing the data to the view. The detail and follow callbacks
 * reach the view only while isViewActive is true. Failures go to onFailt for the detail load and
 * to failtLike for follow and like actions.
 */
package com.evratro.garlarel.ui.expert.presenter

import android.widget.Toast

import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.CommonRetrofit
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.contract.ExpertDetailContract
import com.evratro.garlarel.ui.home.bean.IntegralStatus
import com.evratro.garlarel.ui.personal.presenter.IntegralUpTools
import com.evratro.mvpbase.presenter.BasePresenter

import java.util.Objects

class ExpertDetailPresenter : BasePresenter<ExpertDetailContract.View>() {
    override fun onStart() {
    }

    fun getExpertDetail(map: HashMap<String, Any?>) {
        ExpertRetrofit.getExpertDetail(HashMap<String?, Any?>(map), object : DefaultObserver<ExpertDetailBean>() {
            override fun onSuccess(result: ResponseResult<ExpertDetailBean>?) {
                // If data, plan or event is null, the safe-call assignments below skip their
                // right-hand sides entirely and refreshData receives the data as is.
                if (isViewActive() && result != null) {

                    // 从本地数据库获取赛事队伍名称和图标
                    result.data?.plan?.event?.team_main_name = DBTeamTools.getTeam(result.data?.plan?.event?.team_main_id!!.toInt())?.team_name ?: ""
                    // A team missing from the local database gives an empty name; ids are
                    // converted with toInt before each lookup.
                    result.data?.plan?.event?.team_cust_name = DBTeamTools.getTeam(result.data?.plan?.event?.team_cust_id!!.toInt())?.team_name ?: ""
                    // The image lookup has no fallback; whatever getTeamImage returns is stored.
                    result.data?.plan?.event?.team_main_img = DBImageTools.getTeamImage(result.data?.plan?.event?.team_main_id!!.toInt())
                    result.data?.plan?.event?.team_cust_img = DBImageTools.getTeamImage(result.data?.plan?.event?.team_cust_id!!.toInt())

                    // Called after the four team fields are filled, so the view sees the enriched
                    // event.
                    view?.refreshData(result.data)

                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive()) {
                    view?.onFailt(code, eMsg)
                }
            }

        })
    }

    /**
     * The map is passed on unchanged and may be null; success calls refreshSubscribe and failure
     * calls failtLike.
     */
    fun toFollowOnOff(map: HashMap<String, Any?>?) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(map, object : CallImp {
            override fun onSuccess() {
                if (isViewActive()) {
                    view?.refreshSubscribe()
                }
            }

            override fun onException() {
                if (isViewActive()) {
                    view?.failtLike()
                }
            }
        })
    }

    /**
     * Sends 10, mId and "user" to integralDailyGive; both callbacks are empty, so neither outcome
     * reaches the view.
     */
    fun give(mId: Int) {
        IntegralUpTools.integralDailyGive(
                10,
                mId,
                "user",
                object : IntegralUpTools.HttpDailyGiveListener {
                    override fun onSuccess(result: ResponseResult<IntegralStatus>) {
                    }

                    override fun onFailure(code: Int, eMsg: String) {
                    }
                }
        )
    }

    /**
     * Copies the map into a nullable-keyed HashMap for the request; success calls
     * refreshCollection, and failure shows eMsg as a short toast, then calls failtLike.
     */
    fun toLikeOrCollection(map: Map<String, Any?>) {
        CommonRetrofit.toLikeOrCollection(HashMap<String?, Any?>(map), object : DefaultObserver<Objects>() {
            override fun onSuccess(result: ResponseResult<Objects>) {
                view?.refreshCollection()
            }

            override fun onException(code: Int, eMsg: String?) {
                Toast.makeText(context, eMsg, Toast.LENGTH_SHORT).show()
                view?.failtLike()
            }
        })
    }
}
