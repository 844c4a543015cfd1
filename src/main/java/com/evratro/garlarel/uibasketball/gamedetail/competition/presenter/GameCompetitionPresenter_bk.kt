/*
 * Loads a game's competition data over the network, enriches it with team names and images from
 * the local database on an IO thread, and then hands it to the view on the main thread.
 * gameCompetitionBk sends the request through BallGameRetrofit. On success, it builds an
 * Observable that looks up the teams named in score_statistics and writes names and images into
 * the sections of the same response object. The view is checked with isViewActive before the
 * database work and again before delivery. Request failures go to onReqFaile, tagged with
 * FAILE_CODE_GAMEINFO.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.presenter

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameCompetitionResp_bk
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GameCompetitionPresenter_bk : BasePresenter<GameCompetitionCallBack_bk.View>(){

    companion object {

        /**
         * Passed as the third argument of onReqFaile so the view can tell which request failed.
         */
        const val FAILE_CODE_GAMEINFO = 1
    }

    override fun onStart() {

    }
    fun gameCompetitionBk(event_id: Int){
        BallGameRetrofit.gameCompetitionBk(event_id,object:DefaultObserver<GameCompetitionResp_bk>(){
            override fun onSuccess(result: ResponseResult<GameCompetitionResp_bk>) {
                // If the view is inactive when the response arrives, no database work runs and
                // nothing is delivered.
                if(isViewActive()){
                    // Fill in team names and images from the local database off the main thread
                    Observable.create<List<TeamDb>> { emitter ->
                        val ids = ArrayList<Int>()

                        // The lookup ids come only from score_statistics, and a missing id becomes
                        // 0. add skips duplicates, so if both ids are equal, for example both
                        // missing, the list holds one entry.
                        add(ids, result.data?.score_statistics?.main_team_id ?: 0)
                        add(ids, result.data?.score_statistics?.cust_team_id ?: 0)

                        val teamDbs = DBTeamTools.getTeams(ids)

                        // Keyed by team_id. If two returned rows share a team_id, the later row
                        // replaces the earlier one.
                        val teamDbSparseArray = HashMap<Int?, TeamDb>()
                        for (teamDb in teamDbs) {
                            teamDbSparseArray.put(teamDb.team_id, teamDb)
                        }

                        // score_statistics gets images only. Each image is fetched by id directly,
                        // not through the map.
                        result.data?.score_statistics?.main_team_images = DBImageTools.getTeamImage(result.data?.score_statistics?.main_team_id?:0)
                        result.data?.score_statistics?.cust_team_images = DBImageTools.getTeamImage(result.data?.score_statistics?.cust_team_id?:0)

                        // Names resolve only for ids that were in score_statistics. Any other id
                        // in this section yields a null name, while its images are still fetched.
                        result.data?.optimum?.main_team_name = teamDbSparseArray[result.data?.optimum?.main_team_id?:0]?.team_name
                        result.data?.optimum?.cust_team_name = teamDbSparseArray[result.data?.optimum?.cust_team_id?:0]?.team_name
                        result.data?.optimum?.main_team_images = DBImageTools.getTeamImage(result.data?.optimum?.main_team_id?:0)
                        result.data?.optimum?.cust_team_images = DBImageTools.getTeamImage(result.data?.optimum?.cust_team_id?:0)

                        result.data?.team_statistics?.main_team_name = teamDbSparseArray[result.data?.team_statistics?.main_team_id?:0]?.team_name
                        result.data?.team_statistics?.cust_team_name = teamDbSparseArray[result.data?.team_statistics?.cust_team_id?:0]?.team_name
                        result.data?.team_statistics?.main_team_images = DBImageTools.getTeamImage(result.data?.team_statistics?.main_team_id?:0)
                        result.data?.team_statistics?.cust_team_images = DBImageTools.getTeamImage(result.data?.team_statistics?.cust_team_id?:0)

                        result.data?.players_statistics?.main_team_name = teamDbSparseArray[result.data?.players_statistics?.main_team_id?:0]?.team_name
                        result.data?.players_statistics?.cust_team_name = teamDbSparseArray[result.data?.players_statistics?.cust_team_id?:0]?.team_name?:null
                        result.data?.players_statistics?.main_team_images = DBImageTools.getTeamImage(result.data?.players_statistics?.main_team_id?:0)
                        result.data?.players_statistics?.cust_team_images = DBImageTools.getTeamImage(result.data?.players_statistics?.cust_team_id?:0)

                        // The subscriber ignores this list and reads the response mutated in place
                        // above.
                        emitter.onNext(teamDbs)
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TeamDb>> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(teamDbs: List<TeamDb>) {
                            // Checked again because the view may have detached while the database
                            // work ran.
                            if (isViewActive()) {
                                view?.onGameCompetitionSuccess(result.data)
                            }
                        }

                        // An error thrown during the lookup ends here, so the view receives
                        // neither success nor failure.
                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}
                    })
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if(isViewActive()){
                    view?.onReqFaile(code,eMsg,FAILE_CODE_GAMEINFO)
                }
            }

        })
    }
    /**
     * Appends id only if it is not already present, keeping the id list free of duplicates.
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (!ids.contains(id)) {
            ids.add(id)
        }
    }
}
