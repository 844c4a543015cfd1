/*
 * Loads a team's match schedule from the network and completes each match with data from the local
 * database before handing the list to the view. On success, getTeamScheduleList switches to an io
 * thread, collects the distinct team ids of all matches, loads those teams and the collected match
 * records, and writes tournament name, collect flag, logos and team names into each
 * TeamScheduleBean. The filled list is then delivered on the main thread through
 * onGetTeamScheduleList, and an error from either stage goes to onFaile. Every callback checks
 * isViewActive first, so nothing is passed to a view that is no longer active.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulePresenter extends BasePresenter<ScheduleCallBack.View> {


    public void getTeamScheduleList(int team_id, String lang, int page) {
        RetrofitAchieve.getTeamScheduleList(team_id, lang, page, 1, new DefaultObserver<List<TeamScheduleItem>>() {
            @Override
            public void onSuccess(ResponseResult<List<TeamScheduleItem>> result) {
                // Once the view is inactive, the response is dropped without starting the database
                // work.
                if (!isViewActive()) {
                    return;
                }
                // Fill in team names, logos, tournament names and collect state from the local db off the main thread
                Observable.create((ObservableOnSubscribe<List<TeamDb>>) em -> {
                    // Distinct team ids across every match, so a single query fetches all teams.
                    // Example: matches 7 against 9 and 9 against 12 give the list [7, 9, 12].
                    List<Integer> teamIds = new ArrayList<>();
                    for (TeamScheduleItem item : result.getData()) {
                        for (TeamScheduleBean bean : item.getList()) {
                            add(teamIds, bean.getTeam_main_id());
                            add(teamIds, bean.getTeam_cust_id());
                        }
                    }
                    // Teams are indexed by team_id so that each match can look up its two teams
                    // without scanning the list.
                    List<TeamDb> teamDbs = DBTeamTools.getTeams(teamIds);
                    Map<Integer, TeamDb> teamDbMap = new HashMap<>();
                    for (TeamDb db : teamDbs) {
                        teamDbMap.put(db.team_id, db);
                    }
                    List<NowBeanDb> dbNowBeans = DBNowBeanTools.getNowBeanDbIsCollect(1);
                    Map<Integer, NowBeanDb> dbNowBeanMap = new HashMap<>();
                    for (NowBeanDb db : dbNowBeans) {
                        // Keyed by mcid, so a match whose id equals a stored record's mcid takes
                        // that record's collect flag.
                        dbNowBeanMap.put(db.getMcid(), db);
                    }
                    for (TeamScheduleItem item : result.getData()) {
                        for (TeamScheduleBean bean : item.getList()) {
                            // The tournament is looked up once per match, and its names are used
                            // directly.
                            bean.setCh_name(DBTournamentTools.getTournaments(bean.getTournament_id()).getTournament_names());
                            NowBeanDb dbNowBean = dbNowBeanMap.get(bean.getId());
                            // Matches without a local record keep the collect flag that came from
                            // the server.
                            if (dbNowBean != null) {
                                bean.setIs_collect(dbNowBean.is_collect);
                            }
                            TeamDb mainTeamDb = teamDbMap.get(bean.getTeam_main_id());
                            TeamDb custTeamDb = teamDbMap.get(bean.getTeam_cust_id());
                            // Logos are fetched by team id for both sides, whether or not the team
                            // was found in the map.
                            bean.setMain_images(DBImageTools.getTeamImage(bean.getTeam_main_id()));
                            bean.setCust_images(DBImageTools.getTeamImage(bean.getTeam_cust_id()));
                            // Names are only overwritten when the team exists locally; otherwise
                            // the value from the response is kept.
                            if (mainTeamDb != null) {
                                bean.setTeam_main_name(mainTeamDb.getTeam_name());
                            }
                            if (custTeamDb != null) {
                                bean.setTeam_cust_name(custTeamDb.getTeam_name());
                            }
                        }
                    }
                    // The team list only signals completion; the view receives result.getData(),
                    // which has been filled in place above.
                    em.onNext(teamDbs);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<TeamDb>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<TeamDb> dbs) {
                                // Checked again because the view may have gone while the io work
                                // was running.
                                if (!isViewActive()) {
                                    return;
                                }
                                getView().onGetTeamScheduleList(result.getData());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The rows could not be completed, e.g. a year came without its
                                // list, so the view is told the load failed rather than waiting.
                                if (!isViewActive()) {
                                    return;
                                }
                                // Local processing failures are reported with error code -1, while
                                // network failures pass on the server's code.
                                getView().onFaile(-1, e.getMessage(), 0);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                if (!isViewActive()) {
                    return;
                }
                // Network failures reach the view directly, and no database work runs.
                getView().onFaile(errorCode, errorMessage, 0);
            }
        });
    }

    /**
     * Keeps ids in first-seen order and skips duplicates with a linear contains check.
     */
    private void add(List<Integer> list, int id) {
        if (!list.contains(id)) {
            list.add(id);
        }
    }

    @Override
    public void onStart() {

    }
}
