/*
 * Fills and serves the caches behind the match screens. Tab and calendar data are kept in the
 * football and basketball cache DAOs, and match counts are read from the local database.
 * Basketball lists for the user's collected matches are fetched and written back to the database.
 * Network calls go through GameAchieve and GameAchieveBk with DefaultObserver callbacks, and most
 * failures are logged or ignored rather than reported. getBasketDataDB drives getimmediateListBk,
 * which reads the collected rows again to keep the is_collect flag on the rewritten records.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball

import android.util.Log

import com.garlarel.lib.bean.game.RemindSettingsBean
import com.garlarel.lib.bean.game.GameFilterBean
import com.garlarel.lib.bean.game.football.BasketCacheDao
import com.garlarel.lib.bean.game.football.FootCacheDao
import com.garlarel.lib.bean.game.football.GameCountBean
import com.garlarel.lib.bean.game.football.GameTabBean
import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.game.NowBeanDb
import com.garlarel.lib.db.game.Tournament1017Db
import com.garlarel.lib.db.game.ex.DBFootBallGameTools
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.db.game.ex.DBTournament1017Tools
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.game.GameCacheManagerImp
import com.garlarel.lib.manager.game.GameCountImp
import com.garlarel.lib.manager.game.MessageTipsImp
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.ui.game.home.bk.basketball.model.GameAchieve
import com.evratro.garlarel.ui.game.home.bk.basketball.model.GameAchieveBk

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameCacheManager : GameCacheManagerImp {

    /**
     * Both DAOs are held per manager instance, and their getters create a new one if the field is
     * null.
     */
    private var footCacheDao: FootCacheDao? =
        FootCacheDao()
    private var basketCacheDao: BasketCacheDao? =
        BasketCacheDao()

    /**
     * Queries run on the io scheduler, and the result is delivered on the main thread to
     * gameCountImpl.result. The three counts come from getFootBall(1), (2) and (3) as started, not
     * started and over. If a query throws, that count and any later ones keep GameCountBean's own
     * values, but the bean is still sent. The type argument is only logged, and the stream never
     * completes or reports errors.
     */
    fun getCount(gameCountImpl: GameCountImp, type: Int) {
        Observable.create { emitter: ObservableEmitter<GameCountBean> ->
            val beginTime = System.currentTimeMillis()
            val gameCountBean = GameCountBean()
            try {
                gameCountBean.start_count = DBFootBallGameTools.getFootBall(1).size
                gameCountBean.not_start_count = DBFootBallGameTools.getFootBall(2).size
                gameCountBean.over_count = DBFootBallGameTools.getFootBall(3).size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtil.d("数据库 标题查询条数耗时:" + (System.currentTimeMillis() - beginTime) + "type" + type)
            emitter.onNext(gameCountBean)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<GameCountBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(gameCountBean: GameCountBean) {
                    gameCountImpl.result(gameCountBean)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun getImmediateCount(gameCountImp: GameCountImp, type: Int) {
        getCount(gameCountImp, type)
    }

    /**
     * Forwards either the reminder settings from the server or the error code and message to
     * messageTipsImp.
     */
    override fun getMessageTips(stop_type: Int, messageTipsImp: MessageTipsImp) {
        GameAchieve.getMessageTips(stop_type,object : DefaultObserver<RemindSettingsBean>(){
            override fun onSuccess(result: ResponseResult<RemindSettingsBean>) {
                messageTipsImp.onSuccess(result.data)
            }

            override fun onException(code: Int, eMsg: String) {
                messageTipsImp.fail(code,eMsg)
            }
        })
    }

    /**
     * The network is called only when both the basketball and football tab lists in the cached
     * bean are empty; otherwise callImp.onSuccess runs at once. A successful response replaces the
     * cached bean, and if storing it throws, callImp gets no callback at all.
     */
    override fun getImmediateTab(callImp: CallImp) {
        val gameTabBean = getFootCacheDao().gameTabBean
        if (!(gameTabBean.basketball_tabs.size > 0) && !(getFootCacheDao().gameTabBean.football_tabs.size > 0)) {
            GameAchieve.getImmediateTab(object : DefaultObserver<GameTabBean>() {
                override fun onSuccess(result: ResponseResult<GameTabBean>) {
                    try {
                        getFootCacheDao().gameTabBean = result.data
                        callImp.onSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    callImp.onException()
                }
            })
        } else {
            callImp.onSuccess()
        }
    }

    override fun getFootDataDB() {

    }

    /**
     * Returns the held DAO, creating one first if the field is null, so callers always get an
     * instance.
     */
    override fun getFootCacheDao(): FootCacheDao {
        if (footCacheDao == null) {
            footCacheDao = FootCacheDao()
        }
        return footCacheDao as FootCacheDao
    }

    override fun getBasketCacheDao(): BasketCacheDao {
        if (basketCacheDao == null) {
            basketCacheDao = BasketCacheDao()
        }
        return basketCacheDao as BasketCacheDao
    }

    /**
     * Stores the returned list in the basket cache's dataBk map under the given type, replacing
     * any earlier entry. On failure the previous entry stays.
     */
    override fun getImmediateCalendar(type: Int) {
        GameAchieveBk.getimmediateCalendar(type, object :
            DefaultObserver<List<com.garlarel.lib.bean.game.football.DataBkBean>>() {
            override fun onSuccess(result: ResponseResult<List<com.garlarel.lib.bean.game.football.DataBkBean>>) {
                val dataBk = getBasketCacheDao().dataBk
                dataBk.put(type, result.data)
            }

            override fun onException(code: Int, eMsg: String) {

            }
        })
    }

    /**
     * Collects the distinct start_time_str values of the collected basketball rows and requests
     * one list per date, with tab_type 3 and sport_type 2. For example, three collected matches on
     * two dates lead to two requests. Any exception stops the loop and is only logged.
     */
    override fun getBasketDataDB() {
        try {
            val nowBeanDbCollects = DBNowBeanTools.getNowBeanDbIsCollect(2)
            val queryTimes : MutableList<String> = mutableListOf()
            for (nowBeanDbCollect in nowBeanDbCollects){
                nowBeanDbCollect.start_time_str.let {
                    if (!queryTimes.contains(it)){
                        queryTimes.add(it)
                    }
                }
            }
            for (queryTime in queryTimes){
                val map: MutableMap<String, Any> = mutableMapOf()
                map["tab_type"] = 3
                map["date_time"] = queryTime
                map["sport_type"] = 2
                getimmediateListBk(map)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the server's filter selection as Tournament1017Db rows: tournament ids get type 1 and
     * match ids get type 2. Every row is stamped with the start of the current day, and all rows
     * are inserted in one call. A null result or any other exception is only logged.
     */
    override fun footMatchFilter(type: Int) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["sport_type"] = type
        GameAchieve.footMatchFilter(map, object : DefaultObserver<GameFilterBean>() {
            override fun onSuccess(result: ResponseResult<GameFilterBean>?) {
                try {
                    // Formats the current time in seconds as a date, appends midnight and converts
                    // it back to a timestamp, so all rows share the same start-of-day time.
                    val beginTime = TimeUtils.dateToStampLong3(
                        TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000) + " 00:00:00"
                    )
                    val gameFilterBean = result!!.data
                    val tournament1015s: MutableList<Tournament1017Db?> = mutableListOf()
                    for (filterId in gameFilterBean.tournament_ids) {
                        val tournament1017 = Tournament1017Db()
                        tournament1017.type = 1
                        tournament1017.filterId = filterId
                        tournament1017.time = beginTime
                        tournament1015s.add(tournament1017)
                    }
                    for (filterId in gameFilterBean.match_ids) {
                        val tournament1017 = Tournament1017Db()
                        tournament1017.type = 2
                        tournament1017.filterId = filterId
                        tournament1017.time = beginTime
                        tournament1015s.add(tournament1017)
                    }
                    DBTournament1017Tools.insetTournament1017(tournament1015s)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
            }
        })
    }

    /**
     * Writes each returned basketball bean into the database with insertOrReplace, so a row with
     * the same key is overwritten. The collected rows are read once before the loop. A bean whose
     * id equals a collected row's mcid is marked is_collect, so the flag is kept in the rewritten
     * row.
     */
    fun getimmediateListBk(map: Map<String, Any>) {
        GameAchieveBk.getimmediateListBkIo(map, object :
            DefaultObserver<SubscriptonBean<NowBeanBk>>() {
            override fun onSuccess(result: ResponseResult<SubscriptonBean<NowBeanBk>>) {
                try {
                    Log.d("TAG", "onSuccess: 篮球缓存写入")
                    val nowBeanDbIsCollect = DBNowBeanTools.getNowBeanDbIsCollect(2)
                    val bkList = result.data?.list ?: listOf()
                    for (basketBall in bkList) {
                        val nowBeanDb = NowBeanDb()
                        for (bean in nowBeanDbIsCollect) {
                            if (basketBall?.id == bean.mcid) {
                                basketBall?.is_collect = true
                            }
                        }
                        nowBeanDb.setDataBk(basketBall)
                        DBMaster.getDaoSession().nowBeanDbDao
                            .insertOrReplace(nowBeanDb)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {

            }
        })
    }
}
