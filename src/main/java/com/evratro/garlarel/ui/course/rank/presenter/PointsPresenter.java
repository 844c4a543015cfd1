/*
 * Fetches league and knockout points tables and pushes them to the view. League points go straight
 * from the network callback to refishLeagueData. Knockout points are first enriched on an IO
 * thread. Each team entry gets its image from DBImageTools and its name from the TeamDb rows that
 * DBTeamTools returns for all the collected ids, and the result is then delivered to
 * refishKnockoutData on the main thread. Each view call is guarded by isViewActive, so a detached
 * view receives nothing.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.garlarel.ui.course.rank.contract.PointsContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PointsPresenter extends BasePresenter<PointsContract.View> {
    @Override
    public void onStart() {

    }

    /**
     * Passes the caller's map to the request unchanged; the list goes to refishLeagueData on
     * success, and the code and message go to onFailt on failure.
     */
    public void getLeaguePoints(Map<Object, Object> map) {
        CourseRetrofit.getLeaguePoints(new DefaultObserver<List<PointsLeagueBean>>(){

            @Override
            public void onSuccess(ResponseResult<List<PointsLeagueBean>> result) {
                if(isViewActive()){
                    getView().refishLeagueData(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if(isViewActive()){
                    getView().onFailt(code,msg);
                }
            }
        },map);
    }

    /**
     * The knockout reply has three sections: group_competition, qualification and qualifying. The
     * last two share the Qualification type, so each of their entries holds a main_team and a
     * cust_team inside first_rounds.
     */
    public void getKnockoutPoints(Map<String, Object> map) {
        CourseRetrofit.getKnockoutPoints(new DefaultObserver<PointsKnockoutBean>(){

            @Override
            public void onSuccess(ResponseResult<PointsKnockoutBean> result) {
                // The database lookups run inside Observable.create with subscribeOn io, which
                // keeps them off the main thread; observeOn mainThread brings delivery back to the
                // main thread so the view can be touched.
                Observable.create(new ObservableOnSubscribe<PointsKnockoutBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<PointsKnockoutBean> emitter) throws Exception {
                        PointsKnockoutBean bean = result.getData();
                        List<PointsKnockoutBean.GroupCompetition> group_competition = bean.getGroup_competition();
                        List<PointsKnockoutBean.Qualification> qualification = bean.getQualification();
                        List<PointsKnockoutBean.Qualification> qualifying = bean.getQualifying();

                        // team_ids gathers team ids from all three sections into one list so names
                        // can be loaded with a single DBTeamTools.getTeams call; an id that
                        // appears in several places is added each time.
                        List<Integer> team_ids = new ArrayList<>();
                        for (PointsKnockoutBean.GroupCompetition item : group_competition) {
                            for (PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail detailItem : item.list) {
                                // Each image is fetched with its own lookup as the entry is
                                // visited, while names wait for the batched TeamDb rows.
                                detailItem.team_image = DBImageTools.getTeamImage(detailItem.id);
                                team_ids.add(detailItem.id);
                            }
                        }

                        for (PointsKnockoutBean.Qualification item : qualification) {
                            for (PointsKnockoutBean.Qualification.Playoffs detailItem : item.list) {
                                // Each playoff pairing adds two ids, main team then cust team, and
                                // only from first_rounds.
                                detailItem.first_rounds.main_team.team_image = DBImageTools.getTeamImage(detailItem.first_rounds.main_team.team_id);
                                detailItem.first_rounds.cust_team.team_image = DBImageTools.getTeamImage(detailItem.first_rounds.cust_team.team_id);
                                team_ids.add(detailItem.first_rounds.main_team.team_id);
                                team_ids.add(detailItem.first_rounds.cust_team.team_id);
                            }
                        }

                        for (PointsKnockoutBean.Qualification item : qualifying) {
                            for (PointsKnockoutBean.Qualification.Playoffs detailItem : item.list) {
                                detailItem.first_rounds.main_team.team_image = DBImageTools.getTeamImage(detailItem.first_rounds.main_team.team_id);
                                detailItem.first_rounds.cust_team.team_image = DBImageTools.getTeamImage(detailItem.first_rounds.cust_team.team_id);
                                team_ids.add(detailItem.first_rounds.main_team.team_id);
                                team_ids.add(detailItem.first_rounds.cust_team.team_id);
                            }
                        }

                        // Second pass: for each returned TeamDb row, every section is scanned, and
                        // any entry whose id equals team.team_id takes team.team_names. The work
                        // therefore grows with the number of rows times the number of entries.
                        List<TeamDb> teams = DBTeamTools.getTeams(team_ids);
                        for (TeamDb team : teams) {
                            for (PointsKnockoutBean.GroupCompetition item : group_competition) {
                                for (PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail detailItem : item.list) {
                                    if (detailItem.id == team.team_id) {
                                        detailItem.team_name = team.team_names;
                                        // break leaves only the current group's list after its
                                        // first match; later groups are still scanned, so a team
                                        // listed in two groups is named in both.
                                        break;
                                    }
                                }
                            }

                            for (PointsKnockoutBean.Qualification item : qualification) {
                                for (PointsKnockoutBean.Qualification.Playoffs detailItem : item.list) {
                                    // Because of the else, a pairing whose two team ids are equal
                                    // only has its main_team named by that row.
                                    if (detailItem.first_rounds.main_team.team_id == team.team_id) {
                                        detailItem.first_rounds.main_team.team_name = team.team_names;
                                    } else
                                        if (detailItem.first_rounds.cust_team.team_id == team.team_id) {
                                            detailItem.first_rounds.cust_team.team_name = team.team_names;
                                        }
                                }
                            }

                            for (PointsKnockoutBean.Qualification item : qualifying) {
                                for (PointsKnockoutBean.Qualification.Playoffs detailItem : item.list) {
                                    if (detailItem.first_rounds.main_team.team_id == team.team_id) {
                                        detailItem.first_rounds.main_team.team_name = team.team_names;
                                    } else
                                        if (detailItem.first_rounds.cust_team.team_id == team.team_id) {
                                            detailItem.first_rounds.cust_team.team_name = team.team_names;
                                        }
                                }
                            }
                        }
                        // A single onNext is emitted with no onComplete; the subscriber acts on
                        // onNext alone.
                        emitter.onNext(bean);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<PointsKnockoutBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull PointsKnockoutBean bean) {
                                if (isViewActive()) {
                                    // Runs only while the view is attached; the view receives
                                    // result.getData() rather than the emitted bean parameter.
                                    getView().refishKnockoutData(result.getData());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onException(int code, String msg) {
                // A network failure skips enrichment entirely and goes straight to onFailt.
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        }, map);
    }
}
