/*
 * Requests the game data bundle for one event, then fills in team names, team images and
 * tournament names from the local database before the view sees it. On success, gameDataBk
 * collects every distinct team id from the forecast, historical, lately and future sections
 * through add. It turns one batch team lookup into a map keyed by team_id and writes names and
 * images into the response objects in place. This work runs on an IO thread, and the main-thread
 * observer then hands result.data to the view. Both the success path and the failure path check
 * isViewActive before calling the view.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.presenter

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GetGameDataAllResp_bk
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GameDataPresenter_bk : BasePresenter<GameDataCallBack_bk.View>() {

    companion object {
        /**
         * Passed as the third argument of onReqFaile so the view can tell that the game data
         * request is the one that failed.
         */
        const val FAILE_CODE_GAMEDATA = 1
    }

    override fun onStart() {

    }

    /**
     * 请求赛事数据
     */
    fun gameDataBk(event_id: Int) {
        // event_id is forwarded unchanged; the response and failure both come back through the
        // DefaultObserver callbacks below.
        BallGameRetrofit.gameDataBk(event_id, object : DefaultObserver<GetGameDataAllResp_bk>() {
            override fun onSuccess(result: ResponseResult<GetGameDataAllResp_bk>) {
                // Checked before any database work starts, so a view that is already inactive
                // costs no lookups.
                if (isViewActive) {
                    // Fill team names, team images and tournament names from the local DB off the main thread
                    Observable.create(ObservableOnSubscribe<List<TeamDb>>{ emitter ->
                        val teamIds = mutableListOf<Int>()
                        // A missing forecast or missing team id falls back to 0, so 0 can enter
                        // the id list; add keeps it to a single entry.
                        add(teamIds, result?.data?.forecast?.main_team_id ?: 0)
                        add(teamIds, result?.data?.forecast?.cust_team_id ?: 0)

                        // add skips ids already collected, so a team that appears in several
                        // sections is queried once. For example, forecast 5 vs 7 followed by a
                        // historical game 7 vs 9 gives [5, 7, 9].
                        result?.data?.historical?.list?.forEach {
                            add(teamIds, it.main_team_id)
                            add(teamIds, it.cust_team_id)
                        }

                        result?.data?.lately?.main_list?.forEach {
                            add(teamIds, it.main_team_id)
                            add(teamIds, it.cust_team_id)
                        }

                        result?.data?.lately?.cust_list?.forEach {
                            add(teamIds, it.main_team_id)
                            add(teamIds, it.cust_team_id)
                        }

                        result?.data?.future?.main_list?.forEach {
                            add(teamIds, it.main_team_id)
                            add(teamIds, it.cust_team_id)
                        }

                        result?.data?.future?.cust_list?.forEach {
                            add(teamIds, it.main_team_id)
                            add(teamIds, it.cust_team_id)
                        }

                        // One batch query covers every collected id; the per-section loops below
                        // only read from the map built here.
                        val teamDbs = DBTeamTools.getTeams(teamIds)

                        // If two rows share a team_id, the later one in teamDbs overwrites the
                        // earlier in the map.
                        val teamMap = HashMap<Int?, TeamDb>()
                        teamDbs.forEach { teamDb ->
                            teamMap[teamDb.team_id] = teamDb
                        }

                        // Images are not in teamMap; each id gets its own getTeamImage call,
                        // including the 0 fallback when the id is absent.
                        result?.data?.forecast?.main_team_images = DBImageTools.getTeamImage(result?.data?.forecast?.main_team_id ?: 0)
                        result?.data?.forecast?.cust_team_images = DBImageTools.getTeamImage(result?.data?.forecast?.cust_team_id ?: 0)

                        result?.data?.support_rate?.main_team_images = DBImageTools.getTeamImage(result?.data?.support_rate?.main_team_id ?: 0)
                        result?.data?.support_rate?.cust_team_images = DBImageTools.getTeamImage(result?.data?.support_rate?.cust_team_id ?: 0)

                        // Top-level names for lately and future fall back to an empty string when
                        // the id has no matching row, while the historical and per-item names
                        // below are left null instead.
                        result?.data?.lately?.main_team_name = teamMap[result?.data?.lately?.main_team_id]?.team_name ?: ""
                        result?.data?.lately?.cust_team_name = teamMap[result?.data?.lately?.cust_team_id]?.team_name ?: ""
                        result?.data?.lately?.main_team_images = DBImageTools.getTeamImage(result?.data?.lately?.main_team_id ?: 0)
                        result?.data?.lately?.cust_team_images = DBImageTools.getTeamImage(result?.data?.lately?.cust_team_id ?: 0)

                        result?.data?.future?.main_team_name = teamMap[result?.data?.future?.main_team_id ?: 0]?.team_name ?: ""
                        result?.data?.future?.cust_team_name = teamMap[result?.data?.future?.cust_team_id ?: 0]?.team_name ?: ""
                        result?.data?.future?.main_team_images = DBImageTools.getTeamImage(result?.data?.future?.main_team_id ?: 0)
                        result?.data?.future?.cust_team_images = DBImageTools.getTeamImage(result?.data?.future?.cust_team_id ?: 0)

                        // Unlike lately and future, the historical section carries a single
                        // team_id rather than a main and customer pair.
                        result?.data?.historical?.team_name = teamMap[result?.data?.historical?.team_id ?: 0]?.team_name
                        result?.data?.historical?.team_images = DBImageTools.getTeamImage(result?.data?.historical?.team_id ?: 0)


                        // Each item gets two image lookups and one tournament lookup, so the cost
                        // of this step grows with the number of listed games.
                        result?.data?.historical?.list?.forEach { historyChildItem ->
                            historyChildItem.main_team_name = teamMap[historyChildItem.main_team_id]?.team_name
                            historyChildItem.cust_team_name = teamMap[historyChildItem.cust_team_id]?.team_name
                            historyChildItem.main_team_images = DBImageTools.getTeamImage(historyChildItem.main_team_id)
                            historyChildItem.cust_team_images = DBImageTools.getTeamImage(historyChildItem.cust_team_id)

                            // A tournament with no stored row leaves match_name null rather than
                            // empty.
                            val tournamentDb = DBTournamentTools.getTournaments(historyChildItem.tournament_id)
                            historyChildItem.match_name = tournamentDb?.tournament_name
                        }

                        // Same per-item filling as the historical list, applied to the main team's
                        // recent games.
                        result?.data?.lately?.main_list?.forEach { historyChildItem ->
                            historyChildItem.main_team_name = teamMap[historyChildItem.main_team_id]?.team_name
                            historyChildItem.cust_team_name = teamMap[historyChildItem.cust_team_id]?.team_name
                            historyChildItem.main_team_images = DBImageTools.getTeamImage(historyChildItem.main_team_id)
                            historyChildItem.cust_team_images = DBImageTools.getTeamImage(historyChildItem.cust_team_id)

                            val tournamentDb = DBTournamentTools.getTournaments(historyChildItem.tournament_id)
                            historyChildItem.match_name = tournamentDb?.tournament_name
                        }

                        // Same per-item filling for the customer team's recent games.
                        result?.data?.lately?.cust_list?.forEach { historyChildItem ->
                            historyChildItem.main_team_name = teamMap[historyChildItem.main_team_id]?.team_name
                            historyChildItem.cust_team_name = teamMap[historyChildItem.cust_team_id]?.team_name
                            historyChildItem.main_team_images = DBImageTools.getTeamImage(historyChildItem.main_team_id)
                            historyChildItem.cust_team_images = DBImageTools.getTeamImage(historyChildItem.cust_team_id)

                            val tournamentDb = DBTournamentTools.getTournaments(historyChildItem.tournament_id)
                            historyChildItem.match_name = tournamentDb?.tournament_name
                        }

                        // Same per-item filling for the main team's upcoming games.
                        result?.data?.future?.main_list?.forEach { historyChildItem ->
                            historyChildItem.main_team_name = teamMap[historyChildItem.main_team_id]?.team_name
                            historyChildItem.cust_team_name = teamMap[historyChildItem.cust_team_id]?.team_name
                            historyChildItem.main_team_images = DBImageTools.getTeamImage(historyChildItem.main_team_id)
                            historyChildItem.cust_team_images = DBImageTools.getTeamImage(historyChildItem.cust_team_id)

                            val tournamentDb = DBTournamentTools.getTournaments(historyChildItem.tournament_id)
                            historyChildItem.match_name = tournamentDb?.tournament_name
                        }

                        // Same per-item filling for the customer team's upcoming games.
                        result?.data?.future?.cust_list?.forEach { historyChildItem ->
                            historyChildItem.main_team_name = teamMap[historyChildItem.main_team_id]?.team_name
                            historyChildItem.cust_team_name = teamMap[historyChildItem.cust_team_id]?.team_name
                            historyChildItem.main_team_images = DBImageTools.getTeamImage(historyChildItem.main_team_id)
                            historyChildItem.cust_team_images = DBImageTools.getTeamImage(historyChildItem.cust_team_id)

                            val tournamentDb = DBTournamentTools.getTournaments(historyChildItem.tournament_id)
                            historyChildItem.match_name = tournamentDb?.tournament_name
                        }

                        // The emitted list only signals that filling has finished; onNext forwards
                        // the result captured by this closure, which has been mutated in place.
                        emitter.onNext(teamDbs)
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<List<TeamDb>> {
                                override fun onComplete() {
                                }

                                override fun onSubscribe(d: Disposable) {
                                }

                                // Checked again because the view can become inactive while the
                                // IO-thread lookups run.
                                override fun onNext(data: List<TeamDb>) {
                                    if (isViewActive) {
                                        view?.onGameDataSuccess(result?.data)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                }
                            })
                }

            }

            // Request failures are reported with the server-side code and message plus
            // FAILE_CODE_GAMEDATA, and only while the view is active.
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view?.onReqFaile(code, eMsg, FAILE_CODE_GAMEDATA)
                }
            }

        })
    }

    /**
     * Keeps first-seen order and drops repeats through a linear contains check; the check has to
     * come first because a plain add would store duplicates.
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (!ids.contains(id)) {
            ids.add(id)
        }
    }

}
