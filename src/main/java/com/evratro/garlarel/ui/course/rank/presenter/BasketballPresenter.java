/*
 * Fetches basketball ranking data and league points data and passes them to a
 * BasketBallPointsContract.View. League points go to the view as received. Rankings first get team
 * images and names from the local database on an io thread, then are delivered on the Android main
 * thread. Every view call is guarded by isViewActive, so a view that has gone away receives
 * nothing.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.garlarel.ui.course.rank.contract.BasketBallPointsContract;
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRankingBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.RankingListBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasketballPresenter extends BasePresenter<BasketBallPointsContract.View> {

    @Override
    public void onStart() {

    }

    /**
     * Enrichment runs in two passes. First, every team in every ranking group gets its image and
     * has its id collected. Then one DBTeamTools.getTeams call returns the matching records, whose
     * names are copied in.
     */
    public void getBasketballPoints(Map<Object, Object> params) {
        CourseRetrofit.getBasketballPoints(new DefaultObserver<BasketballRankingBean>() {
            @Override
            public void onSuccess(ResponseResult<BasketballRankingBean> result) {
                Observable.create(new ObservableOnSubscribe<BasketballRankingBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<BasketballRankingBean> emitter) throws Exception {
                        BasketballRankingBean bean = result.getData();

                        // Assumes the result data, its ranking list and each group's team_info are
                        // non-null; a null here throws inside subscribe, and the error goes to
                        // onError instead of the view.
                        List<RankingListBean>bb=bean.getTeam_ranking_list();
                        List<Integer> teamIds=new ArrayList<>();
                        for (RankingListBean b:bb){
                            for (RankingListBean.TeamInfo t:b.getTeam_info()){
                                t.setTeam_image(DBImageTools.getTeamImage(t.getTeam_id()));
                                teamIds.add(t.getTeam_id());
                            }
                        }
                        List<TeamDb> teamDbList = DBTeamTools.getTeams(teamIds);
                        for (TeamDb teamDb : teamDbList) {
                            for (RankingListBean b:bb){
                                for (RankingListBean.TeamInfo t:b.getTeam_info()){
                                    // The break leaves only the current group's loop. So a team
                                    // listed in both group A and group B gets its name in both,
                                    // but a team listed twice in one group is named only at its
                                    // first entry.
                                    if (teamDb.team_id == t.getTeam_id()) {
                                        // The name is taken from the record's team_names field.
                                        t.setTeam_name(teamDb.team_names);
                                        break;
                                    }
                                }
                            }
                        }

                        // Only one value is emitted; the view update happens in onNext after the
                        // switch to the main thread.
                        emitter.onNext(bean);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasketballRankingBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BasketballRankingBean bean) {
                                // Checked again here because the view may have gone inactive
                                // during the background lookup.
                                if (isViewActive()) {
                                    getView().refishKnockoutData(bean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            @Override
            public void onException(int code, String msg) {
                // Network failures skip enrichment and go straight to onFailt.
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        }, params);
    }

    public void getLeaguePoints(Map<Object, Object> params) {
        CourseRetrofit.getLeaguePoints(new DefaultObserver<List<PointsLeagueBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<PointsLeagueBean>> result) {
                // League points are not enriched, so refishLeagueData gets the data exactly as the
                // response holds it.
                if (isViewActive()) {
                    getView().refishLeagueData(result.getData());
                }
            }
            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        }, params);
    }
}
