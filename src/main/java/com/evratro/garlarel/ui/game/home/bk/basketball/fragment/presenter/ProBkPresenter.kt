/*
 * Fetches the basketball "immediate" match list and fills in each match before handing it to the
 * view. On success, if the view is still active, an io-thread Observable adds tournament names,
 * team names from the local team table and collect flags from stored favourites. It then passes
 * the list to BasketBallToAttention.filterByStatus and, in debug mode, prefixes team names with
 * their IDs. The list is delivered on the main thread to immediateList. Failures reach onFailt:
 * request exceptions carry their code and message, while processing errors carry 0 and an empty
 * string.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.presenter

import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.ui.developing.DevelUtils
import com.evratro.garlarel.ui.game.home.bk.basketball.BasketBallToAttention
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.contract.ProBkContract
import com.evratro.garlarel.ui.game.home.bk.basketball.model.GameAchieveBk
import com.evratro.mvpbase.presenter.BasePresenter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProBkPresenter : BasePresenter<ProBkContract.View>() {
    override fun onStart() {
    }

    /**
     * Writes sport_type 2 into the caller's map, replacing any value already there.
     */
    fun getimmediateListBk(map: MutableMap<String?, Any?>) {
        map["sport_type"] = 2
        GameAchieveBk.getimmediateListBk(map, object:
            DefaultObserver<SubscriptonBean<NowBeanBk>?>() {
            override fun onSuccess(result: ResponseResult<SubscriptonBean<NowBeanBk>?>) {
                if (this@ProBkPresenter.isViewActive) {
                    // If the response list is null, nothing is emitted and the stream never
                    // completes, so the view receives no callback.
                    Observable.create<List<NowBeanBk>> { emitter->
                        val `data` = result.data
                        // 即时列表
                        val list = `data`?.list
                        // teamIds
                        val teamNames = ArrayList<Int?>()
                        // Each match adds two IDs, home then away. Repeated IDs are kept and sent
                        // to the table lookup as they are.
                        list?.forEach {
                            if (it != null) {
                                it.com_name = DBTournamentTools.getTournaments(it.com_id).tournament_names
                            }
                            teamNames.add(it.team_main_id)
                            teamNames.add(it.team_cust_id)
                        }
                        // 根据ids，读取db,转集合未map
                        val teamListDB = DBTeamTools.getTeams(teamNames)
                        // Keyed by team_id; if two rows share an ID, the later one wins.
                        val teamMap = java.util.HashMap<Int?, TeamDb?>()
                        for (teamDb in teamListDB) {
                            teamMap[teamDb.team_id] = teamDb
                        }
                        // A team missing from the table gets a null name.
                        list?.forEach {
                            it.team_main.name = teamMap[it.team_main_id]?.team_names
                            it.team_cust.name = teamMap[it.team_cust_id]?.team_names
                        }

                        // 关注
                        val listAttention = DBNowBeanTools.getNowBeanDbIsCollect(2)
                        // Compares every stored favourite with every match. Matching ids set
                        // is_collect to true; no match is ever reset to false here.
                        for (nowBeanDb in listAttention) {
                            if (list == null) break
                            for (nowBeanEp in list) {
                                if (nowBeanEp.id == nowBeanDb.mcid) {
                                    nowBeanEp.is_collect = true
                                }
                            }
                        }
                        if (list != null) {
                            // Runs after the collect flags are set, so it sees them.
                            BasketBallToAttention.filterByStatus(list)
                        }

                        // 调试模式， 名称追加ID前缀
                        if (DevelUtils.isDebugIds()) {
                            list?.forEach {
                                // For example, team_id 15 named "Lakers" becomes "15_Lakers".
                                it.team_main.name = "${it.team_main.team_id}_${it.team_main.name}"
                                it.team_cust.name = "${it.team_cust.team_id}_${it.team_cust.name}"
                            }
                        }
                        if (list != null) {
                            emitter.onNext(list)
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object: Observer<List<NowBeanBk>> {
                            override fun onSubscribe(d: Disposable) {}
                            // Checks the view again, since it may have detached while the io work
                            // ran.
                            override fun onNext(data: List<NowBeanBk>) {
                                if (this@ProBkPresenter.isViewActive) {
                                    if (view != null) view!!.immediateList(data);
                                }
                            }

                            override fun onComplete() {}
                            // Any exception thrown in the enrichment block, such as a null team
                            // object, arrives here.
                            override fun onError(e: Throwable) {
                                if (this@ProBkPresenter.isViewActive) {
                                    if (view != null) view!!.onFailt(0, "");
                                }
                            }
                        })
                }
            }

            // Called by DefaultObserver when the request itself fails; the server's code and
            // message are passed to the view unchanged.
            override fun onException(code: Int, eMsg: String) {
                if (this@ProBkPresenter.isViewActive) {
                    view!!.onFailt(code, eMsg)
                }
            }
        })
    }


}
