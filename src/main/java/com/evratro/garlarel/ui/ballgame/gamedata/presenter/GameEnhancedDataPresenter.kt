/*
 * Fetches the enhanced statistics for one event over the network, then on an IO thread fills in
 * the home and away team names and images on each statistics section from the local database, and
 * hands the response to the view on the main thread. The same response object is changed in place
 * and then passed to the view. The presenter checks that its view is active both when the network
 * result arrives and again after the database step, so a view that went away in between gets
 * nothing. Network failures reach the view tagged with FAILE_CODE_BASEDATA.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameEnhancedDataResp
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GameEnhancedDataPresenter : BasePresenter<GetEnhancedDataCallBack.View>() {

    companion object {
        /**
         * Request code given to BallGameRetrofit with the fetch and passed as the third argument
         * of onReqFaile, so the view can tell this request's failures apart.
         */
        const val FAILE_CODE_BASEDATA = 0x01
    }

    /**
     * event_id may be null and is passed on unchanged to BallGameRetrofit.
     */
    fun getGameEnhancedData(event_id: Int?) {
        BallGameRetrofit.getGameEnhancedData(event_id, FAILE_CODE_BASEDATA, object : DefaultObserver<GetGameEnhancedDataResp>(){

            override fun onSuccess(result: ResponseResult<GetGameEnhancedDataResp>) {
                // If the view is inactive, the database lookups are skipped entirely and nothing
                // is delivered.
                if (isViewActive()) {
                    Observable.create<List<TeamDb>> {
                        // Only goal_ball_time's two team ids are looked up. Every later section
                        // resolves its name against this same map, so a section whose team id
                        // differs from those two gets an empty name.
                        val ids = mutableListOf<Int>()
                        add(ids,result.data?.goal_ball_time?.main?.team_id?:0)
                        add(ids,result.data?.goal_ball_time?.cust?.team_id?:0)
                        // A null id becomes 0 before it is added. Duplicates are dropped, so for
                        // main 12 and cust 12 only [12] is queried.
                        val dbs = DBTeamTools.getTeams(ids)

                        //转成map,方便使用
                        val dataTemps = mutableMapOf<Int,TeamDb?>()
                        // If two rows share a team_id, the later row overwrites the earlier one in
                        // the map.
                        dbs.forEach{
                            dataTemps.put(it.team_id,it)
                        }

                        //主客队名字
                        result.data?.goal_ball_time?.main?.team_name = dataTemps.get(result.data?.goal_ball_time?.main?.team_id?:0)?.team_name?:""
                        // A missing id looks up key 0, and an id with no row yields "" rather than
                        // null, so team_name is never set to null here.
                        result.data?.goal_ball_time?.cust?.team_name = dataTemps.get(result.data?.goal_ball_time?.cust?.team_id?:0)?.team_name?:""

                        //各项统计的主客队名字
                        result.data?.average_data?.main?.team_name = dataTemps.get(result.data?.average_data?.main?.team_id?:0)?.team_name?:""
                        result.data?.average_data?.cust?.team_name = dataTemps.get(result.data?.average_data?.cust?.team_id?:0)?.team_name?:""
                        result.data?.card_statistics?.main?.team_name = dataTemps.get(result.data?.card_statistics?.main?.team_id?:0)?.team_name?:""
                        result.data?.card_statistics?.cust?.team_name = dataTemps.get(result.data?.card_statistics?.cust?.team_id?:0)?.team_name?:""
                        result.data?.corner_statistics?.main?.team_name = dataTemps.get(result.data?.corner_statistics?.main?.team_id?:0)?.team_name?:""
                        result.data?.corner_statistics?.cust?.team_name = dataTemps.get(result.data?.corner_statistics?.cust?.team_id?:0)?.team_name?:""
                        result.data?.features?.main?.team_name = dataTemps.get(result.data?.features?.main?.team_id?:0)?.team_name?:""
                        result.data?.features?.cust?.team_name = dataTemps.get(result.data?.features?.cust?.team_id?:0)?.team_name?:""
                        result.data?.first_ball?.main?.team_name = dataTemps.get(result.data?.first_ball?.main?.team_id?:0)?.team_name?:""
                        result.data?.first_ball?.cust?.team_name = dataTemps.get(result.data?.first_ball?.cust?.team_id?:0)?.team_name?:""
                        result.data?.index_statistics?.main?.team_name = dataTemps.get(result.data?.index_statistics?.main?.team_id?:0)?.team_name?:""
                        result.data?.index_statistics?.cust?.team_name = dataTemps.get(result.data?.index_statistics?.cust?.team_id?:0)?.team_name?:""

                        //主客队图标
                        result.data?.goal_ball_time?.main?.team_images = DBImageTools.getTeamImage(result.data?.goal_ball_time?.main?.team_id?:0)
                        // Images come from a separate DBImageTools call for each side of each
                        // section, not from the map, so there are fourteen calls even when the ids
                        // repeat.
                        result.data?.goal_ball_time?.cust?.team_images = DBImageTools.getTeamImage(result.data?.goal_ball_time?.cust?.team_id?:0)
                        result.data?.average_data?.main?.team_images = DBImageTools.getTeamImage(result.data?.average_data?.main?.team_id?:0)
                        result.data?.average_data?.cust?.team_images = DBImageTools.getTeamImage(result.data?.average_data?.cust?.team_id?:0)
                        result.data?.card_statistics?.main?.team_images = DBImageTools.getTeamImage(result.data?.card_statistics?.main?.team_id?:0)
                        result.data?.card_statistics?.cust?.team_images= DBImageTools.getTeamImage(result.data?.card_statistics?.cust?.team_id?:0)
                        result.data?.corner_statistics?.main?.team_images = DBImageTools.getTeamImage(result.data?.corner_statistics?.main?.team_id?:0)
                        result.data?.corner_statistics?.cust?.team_images = DBImageTools.getTeamImage(result.data?.corner_statistics?.cust?.team_id?:0)
                        result.data?.features?.main?.team_images = DBImageTools.getTeamImage(result.data?.features?.main?.team_id?:0)
                        result.data?.features?.cust?.team_images= DBImageTools.getTeamImage(result.data?.features?.cust?.team_id?:0)
                        result.data?.first_ball?.main?.team_images = DBImageTools.getTeamImage(result.data?.first_ball?.main?.team_id?:0)
                        result.data?.first_ball?.cust?.team_images = DBImageTools.getTeamImage(result.data?.first_ball?.cust?.team_id?:0)
                        result.data?.index_statistics?.main?.team_images = DBImageTools.getTeamImage(result.data?.index_statistics?.main?.team_id?:0)
                        result.data?.index_statistics?.cust?.team_images= DBImageTools.getTeamImage(result.data?.index_statistics?.cust?.team_id?:0)

                        // The team rows are only a signal. The observer ignores them and reads the
                        // already-updated result.
                        it.onNext(dbs)
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<List<TeamDb>> {
                                override fun onComplete() {
                                }

                                override fun onSubscribe(d: Disposable) {
                                }
                                // This runs on the main thread. The view is checked again because
                                // it may have become inactive while the IO work ran.
                                override fun onNext(data: List<TeamDb>) {
                                    if (isViewActive()) {
                                        view?.onGetEnhancedDataSuccess(result.data)
                                    }
                                }

                                // An exception thrown in the database step ends here, and the view
                                // gets neither a success nor a failure callback.
                                override fun onError(e: Throwable) {
                                }
                            })
                }
            }

            // Network-level failure path. The code and message from DefaultObserver are forwarded
            // together with FAILE_CODE_BASEDATA, but only while the view is active.
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, FAILE_CODE_BASEDATA)
                }
            }
        })
    }

    /**
     * Keeps ids unique in insertion order. Adding 5, 7, 5 leaves [5, 7], and two null team ids
     * leave just [0].
     */
    fun add(ids: MutableList<Int>,id:Int){
        if(ids.contains(id).not()){
            ids.add(id)
        }
    }

    /**
     * Nothing runs on start. Fetching begins only when getGameEnhancedData is called.
     */
    override fun onStart() {
    }
}
