/*
 * Loads the football matches of one calendar day into the view, choosing between local database
 * reads and a network refresh. The one-argument getFootBallDataDB works out the day's start and
 * end stamps. The current day is read from the database only. Other days use a stored table if one
 * exists; the first such call also refreshes from the network, and later calls refresh only when
 * the table is stale. getFootBallDataNet asks ExUpdataDBMaster to fetch the day, then re-reads the
 * database whether the fetch succeeded or failed. The four-argument getFootBallDataDB queries on
 * the io scheduler, groups rows into AttentionBean items and hands them to a DBCallImpl on the
 * main thread.
 */
package com.evratro.garlarel.ui.game.home.pro.presenter

import com.garlarel.lib.bean.game.AttentionBean
import com.garlarel.lib.bean.game.football_1.FootballBean
import com.garlarel.lib.bean.game.football_1.FootballToAttention
import com.garlarel.lib.db.game.FootballDb
import com.garlarel.lib.db.game.ex.DBFootBallGameTools
import com.garlarel.lib.db.game.ex.DBFootBallTools
import com.garlarel.lib.db.game.ex.DBTableTools
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.TimeUtils2
import com.evratro.garlarel.ui.developing.DevelUtils
import com.evratro.garlarel.ui.game.home.pro.contract.ProAttentionContract
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProAllGamePresenter : BasePresenter<ProAttentionContract.View>() {
    /**
     * Shared across calls: the first past or future day that has a stored table clears it, so only
     * that call shows cached rows and then refreshes from the network. Nothing in this class sets
     * it back to true.
     */
    var isFrist = true
    /**
     * Entry point for a day given as a millisecond timestamp; every path ends by calling
     * refishData or notDo on an active view, or starting a network fetch.
     */
    fun getFootBallDataDB(time: Long) {
        // Both bounds come from the day string of time, so any moment of a day maps to that day's
        // 00:00:00 and 23:59:59 stamps.
        val startTime = TimeUtils.dateToStampLong3(
            TimeUtils.getyyyy_MM_dd3(time) + " 00:00:00"
        )
        val endTime = TimeUtils.dateToStampLong3(
            TimeUtils.getyyyy_MM_dd3(time) + " 23:59:59"
        )
        val nowTime = System.currentTimeMillis()
        // Same-day check compares formatted day strings, not raw timestamps.
        if (TimeUtils.getyyyy_MM_dd3(time) == TimeUtils.getyyyy_MM_dd3(nowTime)) {

            //是当天
            getFootBallDataDB(startTime, endTime, true,
                object : DBCallImpl {
                    override fun onSuccess(list: List<AttentionBean>) {
                        if (isViewActive()) {
                            view?.refishData(list)
                        }


                    }
                }
            )
        } else {


            // The table name is the day string plus "matchFoot"; null means nothing is stored for
            // that day yet.
            val tableTools = DBTableTools.getTableInfo(TimeUtils.getyyyy_MM_dd3(time) + "matchFoot")


            if (tableTools != null) {//表存在进入

                //判断当前次数判断是否是往日


                if (isFrist) {
                    isFrist = false
                    getFootBallDataDB(startTime, endTime, false,
                        object : DBCallImpl {
                            override fun onSuccess(list: List<AttentionBean>) {
                                if (isViewActive()) {
                                    view?.refishData(list)

                                    // The network refresh starts only after the cached rows are
                                    // shown, and only while the view is still active.
                                    getFootBallDataNet(time, startTime, endTime, false)
                                }

                            }
                        }
                    )
                    return
                }
                //是往日和明日是否过期
                val nowTime = System.currentTimeMillis()
                // Example: with version 1000 and a current time of 1031 seconds, 31 > 30, so data
                // is fetched again; at 1030 the view just gets notDo.
                if (nowTime / 1000 - tableTools!!.version > 30) {//过期通过网络获取数据
                    getFootBallDataNet(time, startTime, endTime, false)
                    return
                }

                if (isViewActive()) {
                    view?.notDo()
                }


            } else {
                //为空通过网络获取数据
                getFootBallDataNet(time, startTime, endTime, true)

            }


        }


    }

    fun getFootBallDataNet(time: Long, startTime: Long, endTime: Long, isShowNull: Boolean) {

        // time is passed in seconds, divided down from milliseconds.
        ExUpdataDBMaster.getInstance()
            .getMatchFootDB(
                TimeUtils.getyyyy_MM_dds(
                    time / 1000
                ), object : CallImp {
                    override fun onSuccess() {//数据获取成功


                        getFootBallDataDB(startTime, endTime, false,
                            object : DBCallImpl {
                                override fun onSuccess(list: List<AttentionBean>) {
                                    if (isViewActive()) {
                                        // An empty result clears the list only when isShowNull is
                                        // set; otherwise notDo leaves the rows already on screen.
                                        if (list.size == 0) {
                                            LogUtil.d("数据库进来" + TimeUtils.getyyyy_MM_dd3(startTime))

                                            if (isShowNull) {
                                                view?.refishData(list)
                                            } else {
                                                view?.notDo()
                                            }
                                        } else {
                                            view?.refishData(list)
                                        }


                                    }
                                }
                            }
                        )


                    }

                    // When the fetch fails, whatever the database holds is shown, even an empty
                    // list.
                    override fun onException() {

                        getFootBallDataDB(startTime, endTime, false,
                            object : DBCallImpl {
                                override fun onSuccess(list: List<AttentionBean>) {
                                    if (isViewActive()) {
                                        view?.refishData(list)
                                    }
                                }
                            }
                        )
                    }
                }

            )
    }

    /**
     * Runs the query off the main thread and calls callImp.onSuccess once on the main thread, with
     * an empty list when no rows match.
     */
    fun getFootBallDataDB(startTime: Long, endTime: Long, isToday: Boolean, callImp: DBCallImpl) {
        var t = System.currentTimeMillis();
        Observable.create(object : ObservableOnSubscribe<List<AttentionBean>> {
            override fun subscribe(e: ObservableEmitter<List<AttentionBean>>) {
                var footBallDb: List<FootballDb>?
                if (!isToday && TimeUtils2.isYestday(startTime / 1000) != true && TimeUtils2.isTomorrow(startTime / 1000) != true) {
                    footBallDb = DBFootBallTools.getFootBall(startTime, endTime)
                } else {
                    footBallDb = DBFootBallGameTools.getFootBall(startTime, endTime)
                    LogUtil.d("hehetm")
                }


                // Null and empty results both emit an empty list, so the callback still runs.
                if (footBallDb != null && footBallDb.size != 0) {
                    var footballBeans: MutableList<FootballBean> = ArrayList<FootballBean>()
                    FootballToAttention.dbToChanBean(footBallDb, footballBeans)
                    var list = ArrayList<AttentionBean>()

                    // Each group from filterByStatus is converted, its groups and their children
                    // sorted, then appended in order.
                    val arrayLists = FootballToAttention.filterByStatus(footballBeans)
                    for (model in arrayLists) {
                        val changeCompetitionModelList =
                            FootballToAttention.toChange(model)
                        FootballToAttention.sortGroup(changeCompetitionModelList)
                        FootballToAttention.sortGroupChilds(changeCompetitionModelList)
                        list.addAll(changeCompetitionModelList)
                    }
                    //内测模式打印出赛事id和球队id
                    if (DevelUtils.isDebugIds()) {
                        for (bean in list) {
                            bean.tournament_name =
                                bean.tournament_id.toString() + "_" + bean.tournament_name

                            for (bean in bean.list) {
                                bean.team_main.name =
                                    bean.team_main_id.toString() + "_" + bean.team_main.name
                                bean.team_cust.name =
                                    bean.team_cust_id.toString() + "_" + bean.team_cust.name
                            }

                        }
                    }

                    e.onNext(list)
                } else {


                    e.onNext(ArrayList<AttentionBean>())
                }

            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<AttentionBean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // Called on the main thread; the log reports milliseconds elapsed since t.
                override fun onNext(data: List<AttentionBean>) {

                    callImp.onSuccess(data)

                    LogUtil.d(
                        "全部比分 获取本地数据库结束" + TimeUtils.getyyyy_MM_dd3(
                            startTime
                        ) + "总耗时" + (System.currentTimeMillis() - t)
                    )
                }

                override fun onError(e: Throwable) {

                }

            })

    }

    public override fun onStart() {

    }

    interface DBCallImpl {
        fun onSuccess(list: List<@JvmSuppressWildcards AttentionBean>)

    }
}
