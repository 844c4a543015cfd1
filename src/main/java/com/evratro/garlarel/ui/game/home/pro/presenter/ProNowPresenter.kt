/*
 * Loads today's football match list for the view, showing database rows first and refreshing from
 * the network when needed. getFootBallDataDB(type) picks the path: if today's table info exists,
 * the first call shows cached rows and then asks the network, and later calls ask the network only
 * when the table's version is more than 30 seconds old. If no table info exists, it goes straight
 * to the network. getFootBallDataNet has ExUpdataDBMaster update the table, and on success or
 * failure it reads the database again through the callback overload. The isFrist flag is state
 * kept across calls, and nothing here sets it back to true.
 */
package com.evratro.garlarel.ui.game.home.pro.presenter

import com.garlarel.lib.bean.game.AttentionBean
import com.garlarel.lib.bean.game.football_1.FootballBean
import com.garlarel.lib.bean.game.football_1.FootballToAttention
import com.garlarel.lib.db.game.ex.DBFootBallGameTools
import com.garlarel.lib.db.game.ex.DBTableTools
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster
import com.garlarel.lib.db.game.ex.updata.UpdataPresenter
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.ui.developing.DevelUtils
import com.evratro.garlarel.ui.game.home.pro.contract.ProNowContract
import com.evratro.mvpbase.presenter.BasePresenter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProNowPresenter : BasePresenter<ProNowContract.View>() {

    /**
     * Starts true so that the first call with an existing table shows cached rows before any
     * network request; that first call sets it to false.
     */
    var isFrist = true
    /**
     * 获取数据
     */
    fun getFootBallDataDB(type: Int) {
        // Builds a day string from the current time in seconds; the table name is this string
        // followed by matchFoot, so the name changes with the day.
        val time =
            TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000)
        val tableInfo = DBTableTools.getTableInfo("${time}matchFoot")
        if (tableInfo != null) {
            if(isFrist){
                isFrist = false
                // Cached rows are shown first, then the network is asked with isShowNull false, so
                // an empty refreshed result leaves the shown list as it is.
                getFootBallDataDB(type,object : ProAllGamePresenter.DBCallImpl{
                    override fun onSuccess(entities: List<AttentionBean>) {
                        if (isViewActive) {
                            view?.refishData(entities, entities.size)
                            getFootBallDataNet(time, type, false)
                        }
                    }
                })
            }else{
                // 本地表超过 30 秒未更新时才重新请求网络
                if (System.currentTimeMillis() / 1000 - tableInfo.version > 30) {
                    // With version 1000 and now 1031, the gap is 31, so the network is asked; at
                    // 1030 the gap is 30 and the view only gets notDo().
                    getFootBallDataNet(time, type, false)
                }else {
                    view?.notDo()
                }
            }
        } else {
            //网络数据更新
            getFootBallDataNet(time, type, true)
        }
    }

    /**
     * 获取网络数据
     */
    fun getFootBallDataNet(time: String, type: Int, isShowNull: Boolean) {
        // If getInstance() returns null, the safe call skips the request and no callback runs, so
        // the view is not updated.
        ExUpdataDBMaster.getInstance()?.getMatchFootDB(time, object : CallImp {
            override fun onSuccess() {
                getFootBallDataDB(type, object : ProAllGamePresenter.DBCallImpl {

                    override fun onSuccess(entities: List<AttentionBean>) {
                        try {
                            if (isViewActive) {
                                // isShowNull is true only when no local table existed, so an empty
                                // list is still pushed to the view; otherwise notDo() keeps the
                                // rows already shown.
                                if (entities.isEmpty()) {
                                    if (isShowNull) {
                                        view?.refishData(entities, entities.size)
                                    } else {
                                        view?.notDo()
                                    }
                                } else {
                                    view?.refishData(entities, entities.size)
                                }
                                //网络刷新操作
                                UpdataPresenter.getMatchIncrement()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            // On network failure the database is still read, and whatever it holds, even an empty
            // list, is shown regardless of isShowNull.
            override fun onException() {
                getFootBallDataDB(type, object : ProAllGamePresenter.DBCallImpl {
                    override fun onSuccess(entities: List<AttentionBean>) {
                        if (isViewActive) {
                            view?.refishData(entities, entities.size)
                        }
                    }
                })
            }

        })
    }

    /**
     * 从数据库获取数据
     */
    fun getFootBallDataDB(
        type: Int,
        callImp: ProAllGamePresenter.DBCallImpl,
    ) {
        // Reads rows for type on the io scheduler, converts and sorts them, then hands the list to
        // callImp on the main thread; startTime is used only for the timing log.
        val startTime = System.currentTimeMillis()
        Observable.create<List<AttentionBean>> { emitter ->
            val db = DBFootBallGameTools.getFootBall(type)
            // A null or empty query still emits an empty list, so callers get onSuccess and decide
            // themselves how to show nothing.
            if (db == null || db.isEmpty()) {
                emitter.onNext(arrayListOf())
            } else {
                val list = ArrayList<FootballBean>()
                // dbToChanBean fills list from the rows, and toChange turns it into AttentionBean
                // groups; the results of both sort calls are unused, so any reordering happens on
                // entities itself.
                FootballToAttention.dbToChanBean(db, list)
                val entities = FootballToAttention.toChange(list)
                FootballToAttention.sortGroup(entities)
                FootballToAttention.sortGroupChilds(entities)
                // In debug-id mode, names get id prefixes: tournament 5 named Cup becomes 5_Cup,
                // the home team gets the match id and its team id, and the away team gets only its
                // team id.
                if (DevelUtils.isDebugIds()) {
                    entities.forEach { entitie ->
                        entitie.tournament_name =
                            "${entitie.tournament_id}_${entitie.tournament_name}"
                        entitie.list.forEach { child ->
                            child.team_main.name =
                                "${child.id}_${child.team_main_id}_${child.team_main.name}"
                            child.team_cust.name =
                                "${child.team_cust_id}_${child.team_cust.name}"
                        }
                    }
                }
                // No onComplete is emitted; the observer's onComplete is empty anyway.
                emitter.onNext(entities)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<AttentionBean>> {
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // Runs on the main thread, so callImp can touch the view directly.
                override fun onNext(data: List<AttentionBean>) {
                    callImp.onSuccess(data)
                    LogUtil.d("及时比分 获取本地数据库结束总耗时${(System.currentTimeMillis() - startTime)}")
                }
            })
    }

    override fun onStart() {
    }
}
