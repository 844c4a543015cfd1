/*
 * Loads one expert's detail data from the network, then fills each history and sell entry with
 * team names and images from the local database before handing it to the view. The network
 * callback drives the flow: on success it collects unique team ids from both lists, looks up all
 * matching TeamDb rows in one call, indexes them by team_id and writes names and images into the
 * beans. This work runs on an IO thread and the result is delivered on the main thread. Network
 * exceptions go to the view's onReqFaile with a trailing 0, and every view call is guarded by
 * isViewActive.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.GetExpertDetailDataResp
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExpertDetailPresenter : BasePresenter<ExpertDetailCallBack.View>() {
    override fun onStart() {

    }

    /**
     * 专家数据详情
     */
    fun getExpertDetailData(expert_id: Int, sport_type: Int, page: Int, pageSize: Int) {
        // The expert id, sport type and paging values are passed through unchanged; results come
        // back through the DefaultObserver below.
        ExpertRetrofit.getExpertDetailData(
            expert_id,
            sport_type,
            page,
            pageSize,
            object : DefaultObserver<GetExpertDetailDataResp>() {
                override fun onSuccess(result: ResponseResult<GetExpertDetailDataResp>?) {
                    // A null result is dropped silently, so the view gets neither data nor an
                    // error call.
                    if (isViewActive() && result != null) {
                        // 在线程中填充（历史方案和卖单中）队伍名称和图片
                        Observable.create(ObservableOnSubscribe<List<TeamDb>> { e ->
                            // 填充队伍
                            val teamIds: MutableList<Int> = ArrayList() //记录请求队伍id
                            // The elvis fallback makes a null data object or a null list
                            // contribute no ids instead of failing.
                            for (bean in result.data?.history ?: listOf()) {
                                // add skips ids already present, so a team that appears in several
                                // matches is looked up once. For example, matches 7 vs 9 and 9 vs
                                // 7 yield [7, 9].
                                add(teamIds, bean.team_main_id)
                                add(teamIds, bean.team_cust_id)
                            }
                            for (bean in result.data?.sell ?: listOf()) {
                                add(teamIds, bean.team_main_id)
                                add(teamIds, bean.team_cust_id)
                            }

                            // A single database call serves both the history and the sell lists.
                            val teamDbS = DBTeamTools.getTeams(teamIds)
                            // The map turns the per-bean name lookup into a hash access. If two
                            // rows share a team_id, the later row wins.
                            val teamDbSMap: MutableMap<Int?, TeamDb> = HashMap()
                            for (db in teamDbS) {
                                teamDbSMap[db.team_id] = db
                            }
                            // 填充队伍名称和图片
                            for (bean in result.data?.history ?: listOf()) {
                                // A team missing from the database leaves an empty name rather
                                // than null.
                                bean.team_main_name = teamDbSMap.get(bean.team_main_id)?.team_name ?: ""
                                bean.team_cust_name =
                                   teamDbSMap.get(bean.team_cust_id)?.team_name ?: ""
                                // Images are fetched per bean through DBImageTools, not from the
                                // map, so a team appearing in several entries is queried again.
                                bean.team_main_img = DBImageTools.getTeamImage(bean.team_main_id)
                                bean.team_cust_img = DBImageTools.getTeamImage(bean.team_cust_id)
                            }

                            // Same filling as for history, applied to the sell list using the same
                            // map.
                            for (bean in result.data?.sell ?: listOf()) {
                                bean.team_main_name = teamDbSMap.get(bean.team_main_id)?.team_name ?: ""
                                bean.team_cust_name =
                                teamDbSMap.get(bean.team_cust_id)?.team_name ?: ""
                                bean.team_main_img = DBImageTools.getTeamImage(bean.team_main_id)
                                bean.team_cust_img = DBImageTools.getTeamImage(bean.team_cust_id)
                            }
                            // The emitted list only signals completion. The view receives
                            // result.data, whose beans were changed in place above.
                            e.onNext(teamDbS)
                        })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<List<TeamDb>> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(data: List<TeamDb>) {
                                    // Checked again because the view may have detached while the
                                    // IO work ran.
                                    if (isViewActive()) {
                                        if (view != null) view!!.onGetExpertDetailData(result.data)
                                    }
                                }

                                override fun onComplete() {
                                }

                                override fun onError(e: Throwable) {
                                }

                            })
                    }
                }

                // The trailing 0 is passed as-is to the view's failure handler.
                override fun onException(code: Int, emsg: String?) {
                    if (isViewActive()) {
                        if (view != null) view!!.onReqFaile(code, emsg, 0)
                    }
                }
            })
    }

    /**
     * Keeps ids in first-seen order; contains scans the list, so each call is linear in its size.
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (!ids.contains(id)) {
            ids.add(id)
        }
    }
}
