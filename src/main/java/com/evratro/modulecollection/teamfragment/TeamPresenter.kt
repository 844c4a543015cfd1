/*
 * Loads the user's followed football teams and hands them to the view as a list. getFollowTeamList
 * picks the source: type 2 gets an empty list at once, an empty collection table starts a server
 * fetch through getNet, and otherwise reDb reads the local tables. getNet replaces the stored
 * follow rows with the server's answer and then calls reDb, even if the request fails. reDb reads
 * the database on an IO thread, fills in each team's name and image, and refreshes the view on the
 * main thread.
 */
package com.evratro.modulecollection.teamfragment

import com.garlarel.lib.bean.collection.AllFollowBean
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools
import com.garlarel.lib.db.game.collection.tools.DBFollowTeamTools
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.evratro.modulecollection.model.CollectionAchieve
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 收藏球队的Fragment的presenter
 */
class TeamPresenter : BasePresenter<TeamContract.View>() {
    override fun onStart() {

    }

    /**
     * 当没有数据的时候先获取一波数据
     */
    fun getFollowTeamList(type: Int) {
        // Type 2 touches neither the database nor the network, so the view is cleared to an empty
        // list.
        if (type==2){
            if (isViewActive()){
                view?.refreshData(
                    ArrayList()
                )
            }
            return
        }
        val collectionDb = DBCollectionTools.getCollectionDb()
        // Emptiness is judged by the general collection table, not by the follow-team table that
        // reDb reads.
        if (collectionDb.size == 0) {
            getNet()
        } else {
            reDb()
        }
    }

    /**
     * 获取網絡數據
     */
    fun getNet() {
        val params = HashMap<String, Any>()
        // The "fb_team" type matches the getFb_team list that is stored on success.
        params["type"] = "fb_team"
        CollectionAchieve.getAllFollowBean(params, object : DefaultObserver<AllFollowBean>() {
            override fun onSuccess(result: ResponseResult<AllFollowBean>) {
                val date = System.currentTimeMillis()
                val allFollowBean = result.getData()
                // Old rows are deleted before the insert, so the table holds exactly the latest
                // server list instead of adding to earlier syncs.
                DBFollowTeamTools.delete()
                DBFollowTeamTools.insetFollowTeams(allFollowBean.getFb_team())
                LogUtil.d("收藏球队赛事" + (System.currentTimeMillis() - date))
                reDb()
            }

            // On a failed request, any rows already cached are still shown.
            override fun onException(code: Int, eMsg: String) {
                reDb()
            }
        })
    }

    /**
     * 获取db 的数据 并且 刷新 fragment页面
     */
    fun reDb() {
        Observable.create(ObservableOnSubscribe<List<FollowTeamBeanDb>> { emitter ->
            val followBean = DBFollowTeamTools.getFollowBean(1)
            val ids = ArrayList<Int?>()
            for (db in followBean) {
                ids.add(db.id)
            }
            // The ids are gathered first so that all team records come back in one query.
            val teams = DBTeamTools.getTeams(ids)
            // A follow row whose id has no matching team_id keeps its stored name and image fields
            // unchanged.
            for (db in followBean) {
                for (bean in teams) {
                    if (db.id == bean.team_id) {
                        db.team_images = DBImageTools.getTeamImage(db.id)
                        db.team_name = bean.team_names
                    }
                }
            }
            emitter.onNext(followBean)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<FollowTeamBeanDb>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(data: List<FollowTeamBeanDb>) {
                    try {
                        // The view may have been detached while the query ran, so it is refreshed
                        // only if still active.
                        if (isViewActive()) {
                            view?.refreshData(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }
}
