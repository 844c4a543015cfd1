/*
 * Fetches the lineup for one event from the network, then fills in team names, team images and
 * tournament names from the local database before handing the response to the view. The network
 * callback runs these database lookups in an RxJava Observable that subscribes on the io scheduler
 * and is observed on the Android main thread. The view therefore gets the response only after it
 * has been changed in place. The view is checked for being active twice: when the network reply
 * arrives and again when the filled-in data or an error comes back.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LiveLineUpPresenter: BasePresenter<LiveLineUpCallBack.View>() {

    companion object {
        /**
         * Passed as the last argument of onReqFaile in both failure paths. When a local lookup
         * fails, it is also passed as the error code.
         */
        const val FAILE_CODE_BASEDATA: Int = 1
    }

    override fun onStart() {
    }

    /**
     * Adds id only when it is non-zero and not already present, so ids holds each real team id at
     * most once. Callers turn a null tid into 0, so an absent team is never queried. For example,
     * adding 5, 5 and 0 to an empty list leaves [5].
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (ids.contains(id)) return
        if (id == 0) return
        ids.add(id)
    }

    fun getLiveLineUpData(
        event_id: Int?
    ) {
        // The event id may be null and is passed through unchanged. The second argument is always
        // 1 here.
        BallGameRetrofit.getLiveLineUpData(
            event_id,
            1, object : DefaultObserver<GetLiveLineUpResp>() {
                override fun onSuccess(result: ResponseResult<GetLiveLineUpResp>) {
                    // If the view is no longer active when the reply arrives, nothing is looked up
                    // or delivered.
                    if (isViewActive) {
                        // Fill in team names and images from the local database off the main thread
                        Observable.create(object : ObservableOnSubscribe<List<TeamDb>> {
                            override fun subscribe(emitter: ObservableEmitter<List<TeamDb>>) {
                                var teamList: List<TeamDb>

                                // Gathers the ids of all ten fixed team slots plus both teams of
                                // every sf entry, so that a single DBTeamTools.getTeams call can
                                // fetch them together.
                                var team = ArrayList<Int>()
                                add(team, result.data?.stm?.tid ?: 0)
                                add(team, result.data?.stc?.tid ?: 0)
                                add(team, result.data?.ftm?.tid ?: 0)
                                add(team, result.data?.ftc?.tid ?: 0)
                                add(team, result.data?.itm?.tid ?: 0)
                                add(team, result.data?.itc?.tid ?: 0)
                                add(team, result.data?.rtm?.tid ?: 0)
                                add(team, result.data?.rtc?.tid ?: 0)
                                add(team, result.data?.rltm?.tid ?: 0)
                                add(team, result.data?.rltc?.tid ?: 0)
                                for (item in result.data?.sf ?: emptyList()) {
                                    add(team, item.tmid)
                                    add(team, item.tcid)
                                }
                                teamList = DBTeamTools.getTeams(team)

                                // Indexes the fetched teams by team_id. A team that is missing
                                // from the database then falls back to an empty name in the
                                // assignments below.
                                var teamMap = HashMap<Int?, TeamDb>()
                                for (item in teamList) {
                                    teamMap.put(item.team_id, item)
                                }

                                // Every step uses a safe call, so a response with null data skips
                                // all the assignments and still reaches the view as null.
                                result.data?.stm?.team_name = teamMap[result.data?.stm?.tid]?.team_name ?: ""
                                result.data?.stc?.team_name = teamMap[result.data?.stc?.tid]?.team_name ?: ""
                                result.data?.ftm?.team_name = teamMap[result.data?.ftm?.tid]?.team_name ?: ""
                                result.data?.ftc?.team_name = teamMap[result.data?.ftc?.tid]?.team_name ?: ""
                                result.data?.itm?.team_name = teamMap[result.data?.itm?.tid]?.team_name ?: ""
                                result.data?.itc?.team_name = teamMap[result.data?.itc?.tid]?.team_name ?: ""
                                result.data?.rtm?.team_name = teamMap[result.data?.rtm?.tid]?.team_name ?: ""
                                result.data?.rtc?.team_name = teamMap[result.data?.rtc?.tid]?.team_name ?: ""
                                result.data?.rltm?.team_name = teamMap[result.data?.rltm?.tid]?.team_name ?: ""
                                result.data?.rltc?.team_name = teamMap[result.data?.rltc?.tid]?.team_name ?: ""
                                // Only these four slots get a model value: 0 for stm and ftm, 1
                                // for stc and ftc.
                                result.data?.stm?.model = 0
                                result.data?.stc?.model = 1
                                result.data?.ftm?.model = 0
                                result.data?.ftc?.model = 1
                                // The stm, stc, ftm and ftc slots store the image in team_images,
                                // while the other six use team_image. A null tid becomes a lookup
                                // for id 0.
                                result.data?.stm?.team_images = DBImageTools.getTeamImage(result.data?.stm?.tid ?: 0)
                                result.data?.stc?.team_images = DBImageTools.getTeamImage(result.data?.stc?.tid ?: 0)
                                result.data?.ftm?.team_images = DBImageTools.getTeamImage(result.data?.ftm?.tid ?: 0)
                                result.data?.ftc?.team_images = DBImageTools.getTeamImage(result.data?.ftc?.tid ?: 0)
                                result.data?.itm?.team_image = DBImageTools.getTeamImage(result.data?.itm?.tid ?: 0)
                                result.data?.itc?.team_image = DBImageTools.getTeamImage(result.data?.itc?.tid ?: 0)
                                result.data?.rtm?.team_image = DBImageTools.getTeamImage(result.data?.rtm?.tid ?: 0)
                                result.data?.rtc?.team_image = DBImageTools.getTeamImage(result.data?.rtc?.tid ?: 0)
                                result.data?.rltm?.team_image = DBImageTools.getTeamImage(result.data?.rltm?.tid ?: 0)
                                result.data?.rltc?.team_image = DBImageTools.getTeamImage(result.data?.rltc?.tid ?: 0)

                                // Each sf entry is looked up id by id instead of through teamMap.
                                // That costs five database calls per entry: one tournament, two
                                // teams and two images.
                                for (item in result.data?.sf ?: emptyList()) {
                                    item.match_name = DBTournamentTools.getTournaments(item.tid).tournament_names
                                    item.main_team_name = DBTeamTools.getTeam(item.tmid).team_name
                                    item.main_team_image = DBImageTools.getTeamImage(item.tmid)
                                    item.cust_team_name = DBTeamTools.getTeam(item.tcid).team_name
                                    item.cust_team_image = DBImageTools.getTeamImage(item.tcid)
                                }

                                // Emits once and never calls onComplete. onNext below ignores this
                                // list and sends result.data, which was filled in above.
                                emitter.onNext(teamList)
                            }

                        })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<List<TeamDb>> {
                                override fun onComplete() {
                                }

                                override fun onSubscribe(d: Disposable) {
                                }

                                // Runs on the main thread. The view is checked again because the
                                // lookups may finish after the view has gone.
                                override fun onNext(t: List<TeamDb>) {
                                    if (isViewActive) {
                                        view?.onGetLiveLineUpSuccess(
                                            result.data
                                        )
                                    }
                                }

                                // A throwable raised inside subscribe above ends up here. It is
                                // reported with FAILE_CODE_BASEDATA both as the code and as the
                                // last argument, and a null message becomes an empty string.
                                override fun onError(e: Throwable) {
                                    if (isViewActive) {
                                        view?.onReqFaile(
                                            FAILE_CODE_BASEDATA,
                                            e.message ?: "", FAILE_CODE_BASEDATA
                                        )
                                    }
                                }
                            })
                    }
                }

                // A network or server failure passes its own code and message on to the view,
                // tagged with FAILE_CODE_BASEDATA.
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive) {
                        view?.onReqFaile(
                            code,
                            eMsg, FAILE_CODE_BASEDATA
                        )
                    }
                }

            })
    }
}
