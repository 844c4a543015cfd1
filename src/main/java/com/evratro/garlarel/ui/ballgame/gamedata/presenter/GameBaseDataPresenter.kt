/*
 * Fetches the base data for one event over the network, then fills the response in place with team
 * names, team images and tournament names read from the local database before handing it to the
 * view. On success, one pass first gathers the team ids found in the response and loads those
 * teams in a single query. It then walks each section of the response and writes the looked-up
 * values onto its objects. This runs on an IO thread, and the result goes to the view on the main
 * thread. The view's activity is checked before the work starts and again before delivery.
 * Failures reach the view with FAILE_CODE_BASEDATA so it can tell which request failed.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp
import com.evratro.garlarel.ui.developing.DevelUtils
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 描述:获取基础数据
 */
class GameBaseDataPresenter : BasePresenter<GetBaseDataCallBack.View? >() {
    /**
     * Does nothing; the presenter starts no work until getGameBaseData is called.
     */
    override fun onStart() {

    }

    /**
     * 描述:获取基础数据
     */
    fun getGameBaseData(event_id: Int?){
        // FAILE_CODE_BASEDATA goes with the request and is passed back in onReqFaile, so a view
        // that handles several requests can match the failure to this one.
        BallGameRetrofit.getGameBaseData(event_id, FAILE_CODE_BASEDATA,  object : DefaultObserver<GetGameBaseDataResp>() {
            override fun onSuccess(result: ResponseResult<GetGameBaseDataResp>) {
                // If the view is no longer active when the response arrives, the response is
                // dropped and none of the database lookups run.
                if(isViewActive()){
                    // Wrapping the enrichment in Observable.create lets
                    // subscribeOn(Schedulers.io()) move every DB query off the callback thread.
                    // The emitted team list only signals that enrichment is done; the subscriber
                    // reads the mutated result captured from this callback.
                    Observable.create(ObservableOnSubscribe<List<TeamDb>> { emitter ->
                        val teamIds: MutableList<Int> = ArrayList()
                        // Ids are gathered before any lookup so that getTeams can fetch them all
                        // in one query. Missing ids become 0, and add drops both 0 and duplicates.
                        // For example, if main and cust both have team_id 5, teamIds ends up as
                        // [5].
                        add(teamIds, result.data?.data_statistics?.main?.team_id ?: 0)
                        add(teamIds, result.data?.data_statistics?.cust?.team_id ?: 0)
                        add(teamIds, result.data?.h?.tmid ?: 0)
                        add(teamIds, result.data?.h?.tcid ?: 0)
                        // Each record holds a home id (tmid) and an away id (tcid), so both are
                        // added. A null list is treated as empty, so an absent section adds
                        // nothing.
                        for (bean in result.data?.h?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.r?.tm?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.r?.tc?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.opponent?.main?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.opponent?.cust?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.f?.tm?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        for (bean in result.data?.f?.tc?.l?: emptyList()) {
                            add(teamIds, bean.tmid)
                            add(teamIds, bean.tcid)
                        }
                        // Teams are fetched once and indexed by team_id in teamMap. Every later
                        // name lookup is a map read, and an id with no stored team reads as null.
                        val teamList = DBTeamTools.getTeams(teamIds)
                        val teamMap: MutableMap<Int?, TeamDb> = HashMap()
                        // isDebug is read once, so every name written in this pass uses the same
                        // format.
                        val isDebug: Boolean = DevelUtils.isDebugIds()
                        for (db in teamList) {
                            teamMap[db.team_id] = db
                        }
                        // In debug mode the name becomes "id_name". For example, team_id 12 with
                        // stored name "A" gives "12_A". A missing team gives "12_null", and a
                        // missing id gives "0_null", because Kotlin renders null as "null" in
                        // string concatenation. Outside debug mode a missing team gives an empty
                        // string.
                        if (isDebug) {
                            result.data?.data_statistics?.main?.team_name =
                                    (result.data?.data_statistics?.main?.team_id?: 0).toString() + "_" + teamMap.get(result.data?.data_statistics?.main?.team_id)?.team_name
                        } else {
                            result.data?.data_statistics?.main?.team_name = teamMap.get(result.data?.data_statistics?.main?.team_id)?.team_name
                                    ?: ""
                        }
                        if (isDebug) {
                            result.data?.data_statistics?.cust?.team_name =
                                    (result.data?.data_statistics?.cust?.team_id?: 0).toString() + "_" + teamMap.get(result.data?.data_statistics?.cust?.team_id)?.team_name
                        } else {
                            result.data?.data_statistics?.cust?.team_name = teamMap.get(result.data?.data_statistics?.cust?.team_id)?.team_name
                                    ?: ""
                        }
                        // The s section is looked up by tid, not team_id; the same debug and
                        // release formats apply.
                        if (isDebug) {
                            result.data?.s?.tm?.team_name =
                                    (result.data?.s?.tm?.tid?: 0).toString() + "_" + teamMap.get(result.data?.s?.tm?.tid)?.team_name
                        } else {
                            result.data?.s?.tm?.team_name = teamMap.get(result.data?.s?.tm?.tid)?.team_name
                                    ?: ""
                        }
                        if (isDebug) {
                            result.data?.s?.tc?.team_name =
                                    (result.data?.s?.tc?.tid?: 0).toString() + "_" + teamMap.get(result.data?.s?.tc?.tid)?.team_name
                        } else {
                            result.data?.s?.tc?.team_name = teamMap.get(result.data?.s?.tc?.tid)?.team_name
                                    ?: ""
                        }
                        // Images are fetched one id at a time, with 0 passed when the id is
                        // absent. Each call is a separate DB read on the IO thread.
                        result.data?.s?.tm?.team_images =
                                DBImageTools.getTeamImage(result.data?.s?.tm?.tid?: 0)
                        result.data?.s?.tc?.team_images =
                                DBImageTools.getTeamImage(result.data?.s?.tc?.tid?: 0)
                        if (isDebug) {
                            result.data?.opponent?.main?.team_name =
                                    (result.data?.opponent?.main?.tid?: 0).toString() + "_" + teamMap.get(result.data?.opponent?.main?.tid)?.team_name
                        } else {
                            result.data?.opponent?.main?.team_name = teamMap.get(result.data?.opponent?.main?.tid)?.team_name
                                    ?: ""
                        }
                        if (isDebug) {
                            result.data?.opponent?.cust?.team_name =
                                    (result.data?.opponent?.cust?.tid?: 0).toString() + "_" + teamMap.get(result.data?.opponent?.cust?.tid)?.team_name
                        } else {
                            result.data?.opponent?.cust?.team_name = teamMap.get(result.data?.opponent?.cust?.tid)?.team_name
                                    ?: ""
                        }
                        // The opponent headers store their image in team_image, while the s
                        // headers use team_images; views reading these fields must use the
                        // matching name.
                        result.data?.opponent?.main?.team_image =
                                DBImageTools.getTeamImage(result.data?.opponent?.main?.tid?: 0)
                        result.data?.opponent?.cust?.team_image =
                                DBImageTools.getTeamImage(result.data?.opponent?.cust?.tid?: 0)
                        if (isDebug) {
                            result.data?.f?.tm?.team_name =
                                    (result.data?.f?.tm?.tid?: 0).toString() + "_" + teamMap.get(result.data?.f?.tm?.tid)?.team_name
                        } else {
                            result.data?.f?.tm?.team_name =
                                    teamMap.get(result.data?.f?.tm?.tid)?.team_name ?: ""
                        }
                        if (isDebug) {
                            result.data?.f?.tc?.team_name =
                                    (result.data?.f?.tc?.tid?: 0).toString() + "_" + teamMap.get(result.data?.f?.tc?.tid)?.team_name
                        } else {
                            result.data?.f?.tc?.team_name =
                                    teamMap.get(result.data?.f?.tc?.tid)?.team_name ?: ""
                        }
                        result.data?.f?.tm?.team_image =
                                DBImageTools.getTeamImage(result.data?.f?.tm?.tid?: 0)
                        result.data?.f?.tc?.team_image =
                                DBImageTools.getTeamImage(result.data?.f?.tc?.tid?: 0)
                        // Unlike the statistics and s names, the release branch has no
                        // empty-string fallback here. team_main_name is therefore null when the
                        // team is not in teamMap.
                        if (isDebug) {
                            result.data?.h?.team_main_name =
                                    (result.data?.h?.tmid?: 0).toString() + "_" + teamMap.get(result.data?.h?.tmid)?.team_name
                        } else {
                            result.data?.h?.team_main_name = teamMap.get(result.data?.h?.tmid)?.team_name
                        }
                        result.data?.h?.team_main_images =
                                DBImageTools.getTeamImage(result.data?.h?.tmid?: 0)
                        result.data?.h?.team_cust_images =
                                DBImageTools.getTeamImage(result.data?.h?.tcid?: 0)
                        // Each h record gets names for both sides, images for both sides and a
                        // match name. The images are looked up by the same tmid and tcid values
                        // that went into teamIds.
                        for (bean in result.data?.h?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                            }
                            if (isDebug) {
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                            } else {
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                            }
                            bean.main_team_image = DBImageTools.getTeamImage(bean.tmid)
                            bean.cust_team_image = DBImageTools.getTeamImage(bean.tcid)
                            // This makes one tournament lookup per record, so the number of DB
                            // reads grows with the list length. If no tournament is found,
                            // match_name is set to null.
                            val matchDB = DBTournamentTools.getTournaments(bean.tid)
                            bean.match_name = matchDB?.tournament_names
                        }
                        // The r headers, like h, keep null rather than an empty string when the
                        // team is missing in release mode.
                        if (isDebug) {
                            result.data?.r?.tm?.team_name = (result.data?.r?.tm?.tid?: 0).toString() + "_" + teamMap[result.data?.r?.tm?.tid]?.team_name
                        } else {
                            result.data?.r?.tm?.team_name =
                                    teamMap.get(result.data?.r?.tm?.tid)?.team_name
                        }
                        result.data?.r?.tm?.team_image =
                                DBImageTools.getTeamImage(result.data?.r?.tm?.tid?: 0)
                        if (isDebug) {
                            result.data?.r?.tc?.team_name = (result.data?.r?.tc?.tid?: 0).toString() + "_" + teamMap[result.data?.r?.tc?.tid]?.team_name
                        } else {
                            result.data?.r?.tc?.team_name =
                                    teamMap.get(result.data?.r?.tc?.tid)?.team_name
                        }
                        result.data?.r?.tc?.team_image =
                                DBImageTools.getTeamImage(result.data?.r?.tc?.tid?: 0)
                        // The r lists are handled the same way as the h list: names, images and
                        // match name for every record.
                        for (bean in result.data?.r?.tm?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                            }
                            if (isDebug) {
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                            } else {
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                            }
                            bean.main_team_image = DBImageTools.getTeamImage(bean.tmid)
                            bean.cust_team_image = DBImageTools.getTeamImage(bean.tcid)
                            val matchDB = DBTournamentTools.getTournaments(bean.tid)
                            bean.match_name = matchDB?.tournament_names
                        }
                        for (bean in result.data?.r?.tc?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                            }
                            if (isDebug) {
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                            } else {
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                            }
                            bean.main_team_image = DBImageTools.getTeamImage(bean.tmid)
                            bean.cust_team_image = DBImageTools.getTeamImage(bean.tcid)
                            val matchDB = DBTournamentTools.getTournaments(bean.tid)
                            bean.match_name = matchDB?.tournament_names
                        }
                        // The opponent lists set names and match names only. Their records get no
                        // images in this pass.
                        for (bean in result.data?.opponent?.main?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                            }
                            if (isDebug) {
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                            } else {
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                            }
                            val matchDB = DBTournamentTools.getTournaments(bean.tid)
                            bean.match_name = matchDB?.tournament_names
                        }
                        for (bean in result.data?.opponent?.cust?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                            }
                            if (isDebug) {
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                            } else {
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                            }
                            val matchDB = DBTournamentTools.getTournaments(bean.tid)
                            bean.match_name = matchDB?.tournament_names
                        }
                        // In the f lists, the tournament lookup runs in both branches with the
                        // same result, so only the name format depends on isDebug.
                        for (bean in result.data?.f?.tm?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                                val matchDB = DBTournamentTools.getTournaments(bean.tid)
                                bean.match_name = matchDB?.tournament_names
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                                val matchDB = DBTournamentTools.getTournaments(bean.tid)
                                bean.match_name = matchDB?.tournament_names
                            }
                            bean.main_team_image = DBImageTools.getTeamImage(bean.tmid)
                            bean.cust_team_image = DBImageTools.getTeamImage(bean.tcid)
                        }
                        for (bean in result.data?.f?.tc?.l?: emptyList()) {
                            if (isDebug) {
                                bean.main_team_name = bean.tmid.toString() + "_" + teamMap[bean.tmid]?.team_name
                                bean.cust_team_name = bean.tcid.toString() + "_" + teamMap[bean.tcid]?.team_name
                                val matchDB = DBTournamentTools.getTournaments(bean.tid)
                                bean.match_name = matchDB?.tournament_names
                            } else {
                                bean.main_team_name = teamMap[bean.tmid]?.team_name
                                bean.cust_team_name = teamMap[bean.tcid]?.team_name
                                val matchDB = DBTournamentTools.getTournaments(bean.tid)
                                bean.match_name = matchDB?.tournament_names
                            }
                            bean.main_team_image = DBImageTools.getTeamImage(bean.tmid)
                            bean.cust_team_image = DBImageTools.getTeamImage(bean.tcid)
                        }
                        // The value emitted here is teamList, but the subscriber ignores it.
                        // Emitting it only triggers delivery of the enriched result on the main
                        // thread.
                        emitter.onNext(teamList)
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<List<TeamDb>> {
                                override fun onSubscribe(d: Disposable) {}
                                // The view is checked again because it may have become inactive
                                // while the IO work ran. result.data is passed as is, since the
                                // enrichment already wrote into it.
                                override fun onNext(data: List<TeamDb>) {
                                    if (isViewActive()) {
                                        view?.onGetBaseDataSuccess(result.data)
                                    }
                                }

                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })
                }
            }

            // Network or server failures skip all enrichment. The code and message are forwarded
            // together with FAILE_CODE_BASEDATA, and only if the view is still active.
            override fun onException(code: Int, eMsg: String) {
                if(isViewActive()){
                    view?.onReqFaile(code, eMsg, FAILE_CODE_BASEDATA)
                }
            }

        })
    }

    /**
     * add keeps ids unique and nonzero. For example, on [3], adding 3 or 0 leaves [3] and adding 7
     * gives [3, 7]. contains scans the list, so each add costs time in proportion to the list
     * size.
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (!ids.contains(id) && id != 0) {
            ids.add(id)
        }
    }

    /**
     * FAILE_CODE_BASEDATA (1) is the request code this presenter sends with the base-data call and
     * returns to the view on failure.
     */
    companion object {
        /**
         * 描述:获取比赛基础数据错误码
         */
        const val FAILE_CODE_BASEDATA = 1
    }
}
