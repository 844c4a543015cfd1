/*
 * Loads a match summary, fills in team names and logos from the local team database, and then
 * fetches live commentary and the event list into the same response object. A successful summary
 * request starts a background Observable on the io scheduler. It gathers the distinct non-zero
 * team ids, loads them in one database call and writes names and images into the response. Back on
 * the main thread the enriched response goes to the view and is stored in resultResp, and only
 * then are getLiveDatas and getEventList started, whose results are attached to resultResp.
 * getForecastIndex stands apart and hands its result straight to the view.
 */
package com.evratro.garlarel.ui.ballgame.summary

import com.garlarel.lib.db.game.TeamDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean
import com.evratro.garlarel.ui.ballgame.summary.bean.EventsItem
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.bean.GetSummaryDataResp
import com.evratro.garlarel.ui.ballgame.summary.bean.WordChatItem
import com.evratro.mvpbase.presenter.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SummaryPresenter : BasePresenter<GetSummaryDataCallBack.View>() {
    /**
     * FAILE_CODE_SUMMARYDATA is the third argument to onReqFaile so the view can tell which
     * request failed; getEventList and getForecastIndex reuse it, while getLiveDatas passes 2.
     */
    companion object {
        //获取摘要数据
        const val FAILE_CODE_SUMMARYDATA: Int = 1
    }

    /**
     * Shared by the three summary callbacks: it is set only after the view has received the
     * summary, and getLiveDatas and getEventList then add wordsItem and eventsItem to it; while it
     * is null their results are not stored anywhere.
     */
    var resultResp: GetSummaryDataResp? = null

    override fun onStart() {}
    /**
     * 获取摘要数据
     */
    fun getSummaryData(event_id: Int?) {
        BallGameRetrofit.getSummaryData(
            event_id,
            1,
            object : DefaultObserver<GetSummaryDataResp>() {
                override fun onSuccess(_result: ResponseResult<GetSummaryDataResp>) {
                    val resp: GetSummaryDataResp = _result.data
                    // If the view is gone when the response arrives, the database step and both
                    // follow-up requests are skipped.
                    if (isViewActive()) {
                        // The team lookups run on the io scheduler and the result is observed on
                        // the Android main thread, so the view is only touched from the main
                        // thread.
                        Observable.create(object : ObservableOnSubscribe<List<TeamDb>> {
                            @Throws(Exception::class)
                            override fun subscribe(emitter: ObservableEmitter<List<TeamDb>>) {

                                // Every id missing from the response becomes 0 via ?:0, and add
                                // drops zeros and repeats; e.g. home id 12 in both
                                // technical_statistics and competition_process puts 12 into the
                                // list once.
                                val teamIdList = ArrayList<Int>()
                                add(teamIdList, resp?.injury_arrest_main?.tid?:0)
                                add(teamIdList, resp?.injury_arrest_cust?.tid?:0)
                                add(teamIdList, resp?.technical_statistics?.home?.team_id?:0)
                                add(teamIdList, resp?.technical_statistics?.away?.team_id?:0)
                                add(teamIdList, resp?.competition_process?.home_id?:0)
                                add(teamIdList, resp?.competition_process?.away_id?:0)
                                add(teamIdList, resp?.integral_rank?.current_season?.home?.team_id?:0)
                                add(teamIdList, resp?.integral_rank?.current_season?.away?.team_id?:0)
                                add(teamIdList, resp?.integral_rank?.before_season?.home?.team_id?:0)
                                add(teamIdList, resp?.integral_rank?.before_season?.away?.team_id?:0)

                                // One batch query for all collected ids; teams that are not in the
                                // database are simply absent from the result.
                                val teams = DBTeamTools.getTeams(teamIdList)

                                // Keyed by team_id so each field below is one map lookup; a
                                // missing key yields null.
                                val cache = HashMap<Int?, TeamDb>()
                                for (team in teams) {
                                    cache[team.team_id] = team
                                }

                                // Integral-rank names fall back to "" when the team is not cached,
                                // and logos are looked up by id, with 0 used when the id is
                                // absent.
                                resp?.integral_rank?.current_season?.home?.team_name = cache[resp.integral_rank?.current_season?.home?.team_id]?.team_name?:""
                                resp?.integral_rank?.current_season?.away?.team_name = cache[resp.integral_rank?.current_season?.away?.team_id]?.team_name?:""
                                resp?.integral_rank?.current_season?.home?.team_logo = DBImageTools.getTeamImage(resp?.integral_rank?.current_season?.home?.team_id?:0)
                                resp?.integral_rank?.current_season?.away?.team_logo = DBImageTools.getTeamImage(resp?.integral_rank?.current_season?.away?.team_id?:0)
                                resp?.integral_rank?.before_season?.home?.team_name = cache[resp.integral_rank?.before_season?.home?.team_id]?.team_name?:""
                                resp?.integral_rank?.before_season?.away?.team_name = cache[resp.integral_rank?.before_season?.away?.team_id]?.team_name?:""
                                resp?.integral_rank?.before_season?.home?.team_logo = DBImageTools.getTeamImage(resp?.integral_rank?.before_season?.home?.team_id?:0)
                                resp?.integral_rank?.before_season?.away?.team_logo = DBImageTools.getTeamImage(resp?.integral_rank?.before_season?.away?.team_id?:0)

                                // Injury names stay null when the team is not cached, unlike the
                                // "" fallback used for integral rank.
                                resp?.injury_arrest_main?.team_name = cache[resp?.injury_arrest_main?.tid]?.team_name
                                resp?.injury_arrest_cust?.team_name = cache[resp?.injury_arrest_cust?.tid]?.team_name
                                resp?.injury_arrest_main?.team_image= DBImageTools.getTeamImage(resp?.injury_arrest_main?.tid?:0)
                                resp?.injury_arrest_cust?.team_image= DBImageTools.getTeamImage(resp?.injury_arrest_cust?.tid?:0)
                                // toString() on the nullable name makes a missing team become the
                                // text "null" here.
                                resp?.technical_statistics?.home?.team_name=cache[resp?.technical_statistics?.home?.team_id]?.team_name.toString()
                                resp?.technical_statistics?.away?.team_name=cache[resp?.technical_statistics?.away?.team_id]?.team_name.toString()
                                // Competition-process entries only receive images; their names are
                                // not filled in.
                                resp?.competition_process?.home_image=DBImageTools.getTeamImage(resp?.competition_process?.home_id?:0)
                                resp?.competition_process?.away_image=DBImageTools.getTeamImage(resp?.competition_process?.away_id?:0)
                                // The team list itself is not used by onNext; the emission only
                                // signals that resp has been filled in.
                                emitter.onNext(teams)
                            }

                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<List<TeamDb>> {
                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    // The view is checked again because it may have gone away
                                    // during the database work.
                                    override fun onNext(_data: List<TeamDb>) {
                                        if (isViewActive()) {
                                            // The view receives the summary first, then resultResp
                                            // is stored, and then the two follow-ups start; their
                                            // success handlers read resultResp, so that order lets
                                            // them attach their data.
                                            view?.onGetSummaryDataSuccess(resp)
                                            resultResp = resp
                                            getLiveDatas(event_id ?: 0, 0)
                                            getEventList(event_id ?: 0)
                                        }
                                    }

                                    // A failure in the background step ends here, with no view
                                    // callback and no follow-up requests.
                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {}
                                })

                    }

                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, FAILE_CODE_SUMMARYDATA)
                    }
                }
            })
    }

    /**
     * 获取最新直播
     */
    fun getLiveDatas(event_id: Int, comment_id: Int) {
        // Keeps at most the first five live entries in resultResp.wordsItem and creates a
        // WordChatItem for this event_id the first time it is needed.
        RetrofitAchieve.getLiveDatas(
            event_id,
            comment_id,
            1,
            object : DefaultObserver<List<BallGameLiveBean>>() {
                override fun onSuccess(result: ResponseResult<List<BallGameLiveBean>>) {
                    if (isViewActive()) {
                        val _it = resultResp
                        if (_it != null) {
                            if (_it.wordsItem == null) {
                                _it.wordsItem = WordChatItem(event_id)
                            }
                            // For example, 8 entries become subList(0, 5), the entries at indices
                            // 0 to 4, which is a view backed by the returned list; 3 entries are
                            // stored as they are; an empty or null result is assigned unchanged.
                            if (result.data != null && (result.data as List<BallGameLiveBean>).isNotEmpty()) {
                                if ((result.data as List<BallGameLiveBean>).size > 5) {
                                    _it.wordsItem?.list =
                                        result.data!!.subList(0, 5)
                                } else {
                                    _it.wordsItem?.list = result.data as List<BallGameLiveBean>
                                }
                            } else {
                                _it.wordsItem?.list = result.data as List<BallGameLiveBean>?
                            }
                        }
                        // onGetLiveDatas is called even when resultResp is null and nothing was
                        // stored.
                        view.onGetLiveDatas()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 2)
                    }
                }
            })
    }

    /**
     * 获取事件列表
     */
    fun getEventList(event_id: Int?) {
        // Attaches the event response to resultResp.eventsItem and creates the EventsItem the
        // first time; the view is notified whether or not anything was stored.
        BallGameRetrofit.getEventList(
            event_id,
            1,
            object : DefaultObserver<GetGameEventResp>() {
                override fun onSuccess(result: ResponseResult<GetGameEventResp>) {
                    if (isViewActive()) {
                        val _it = resultResp

                        if (_it != null) {
                            if (_it.eventsItem == null) {
                                _it.eventsItem = EventsItem()
                            }
                            _it.eventsItem?.eventResp = result.data
                        }
                        view?.onGetEventList()
                    }

                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, FAILE_CODE_SUMMARYDATA)
                    }
                }
            })
    }

    /**
     * 获取赛事预测指数
     */
    fun getForecastIndex(event_id: Int?) {
        // The forecast is not kept in resultResp; it goes straight to the view.
        BallGameRetrofit.getForecastIndex(
            event_id,
            1,
            object : DefaultObserver<ForecastItem>() {
                override fun onSuccess(result: ResponseResult<ForecastItem>) {
                    if (isViewActive()) {
                        view?.onGetForecastIndexSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, FAILE_CODE_SUMMARYDATA)
                    }
                }
            })
    }

    /**
     * Appends id only when it is non-zero and not already present, so the summary step queries
     * each team once.
     */
    fun add(ids: MutableList<Int>, id: Int) {
        if (!ids.contains(id) && id != 0) {
            ids.add(id)
        }
    }
}
