/*
 * Loads football and basketball course lists and removes matches already held in the local
 * tournament database from the start of today onward. It then fills in each remaining match's team
 * images and names and hands the lists to a CourseContract.View. Filtering and lookups run on an
 * io thread through a one-shot Observable, and results reach the view on the Android main thread.
 * Football returns one flat list; basketball returns a list of groups, each filtered separately
 * against the same id set.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.Tournament1017Db;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournament1017Tools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.garlarel.ui.course.rank.contract.CourseContract;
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

public class CoursePresenter extends BasePresenter<CourseContract.View> {

    @Override
    public void onStart() {

    }
    /**
     * Unlike getBasketballCourse, background work starts only if the view is active when the
     * response arrives; onNext checks again before updating.
     */
    public void getCourse(Map<String, Object> param, String tag) {
        CourseRetrofit.getCourse(new DefaultObserver<CourseBean>() {
            @Override
            public void onSuccess(ResponseResult<CourseBean> result) {
                if (isViewActive()) {
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            // Taken straight from the response; the steps below remove and update
                            // entries of this list in place.
                            List<CourseBean.Course> list = result.getData().getList();

                            /*
                             * 排除今日起本地赛事库中已有的比赛
                             * */
                            String formartTime = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000) + " 00:00:00";
                            // The argument is today's midnight. The current time in seconds is
                            // formatted as a date, " 00:00:00" is appended, and the string is
                            // converted back with dateToStampLong3, so the value is the same at
                            // any time during the day.
                            List<Tournament1017Db> footBall = DBTournament1017Tools.getMatchIds_FOOTBALL(TimeUtils.dateToStampLong3(formartTime));
                            // Holds each local record's filterId, which is compared below against
                            // course ids.
                            List<Integer> ids = new ArrayList<>();
                            for (Tournament1017Db f : footBall) {
                                ids.add(f.filterId);
                            }
                            // Matches are collected first and removed afterwards with removeAll,
                            // because removing from the list while the for-each loop walks it
                            // would throw ConcurrentModificationException.
                            List<CourseBean.Course> courseRemove = new ArrayList<>();
                            for (CourseBean.Course course : list) {
                                // Example: with local filterIds 101 and 205 and courses 101, 150
                                // and 205, only course 150 is kept.
                                if (ids.contains(course.getId())) {
                                    courseRemove.add(course);
                                }
                            }
                            list.removeAll(courseRemove);

                            // Both sides of every remaining course get an image looked up by team
                            // id, and both ids are gathered for a single getTeams call.
                            List<Integer> teamIds = new ArrayList<>();
                            for (CourseBean.Course course : list) {
                                course.setMain_image(DBImageTools.getTeamImage(course.getMain_team_id()));
                                course.setCust_image(DBImageTools.getTeamImage(course.getCust_team_id()));
                                teamIds.add(course.getMain_team_id());
                                teamIds.add(course.getCust_team_id());
                            }
                            List<TeamDb> teamDbList = DBTeamTools.getTeams(teamIds);
                            for (TeamDb teamDb : teamDbList) {
                                for (CourseBean.Course course : list) {
                                    // For each team record the main side is checked first, and the
                                    // cust side is tried only when main does not match; the name
                                    // comes from team_name.
                                    if (teamDb.team_id == course.getMain_team_id()) {
                                        course.setMain_team_name(teamDb.team_name);
                                    } else if (teamDb.team_id == course.getCust_team_id()) {
                                        course.setCust_team_name(teamDb.team_name);
                                    }
                                }
                            }
                            // The emitted 0 only signals that the work is done; onNext reads the
                            // list back from result instead of using this value.
                            emitter.onNext(0);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    // Rechecked because the view may have been closed during the
                                    // background work.
                                    if (isViewActive()) {
                                        getView().refishData(result.getData().getList(), tag);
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
            }

            @Override
            public void onException(int code, String msg) {
                // Failures skip all local filtering and lookups.
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        }, param);

    }
    /**
     * Same steps as getCourse, applied to a list of groups: basketball records supply the id set,
     * each group's list is filtered on its own, and names come from team_names. The whole filtered
     * list is emitted and passed to refishBasketballData.
     */
    public void getBasketballCourse(String param, String tag) {
        CourseRetrofit.getBasketballCourse(new DefaultObserver<List<CourseBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CourseBean>> result) {
                Observable.create(new ObservableOnSubscribe<List<CourseBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CourseBean>> emitter) throws Exception {
                        // Every CourseBean here, and its getList, must be non-null; a null throws
                        // inside subscribe and ends in onError, which leaves the view unchanged.
                        List<CourseBean> dataList = result.getData();

                        /*
                         * 排除今日起本地赛事库中已有的比赛
                         * */
                        String formartTime = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000) + " 00:00:00";
                        // The cutoff is today's midnight, built as in getCourse, but it is looked
                        // up among basketball records.
                        List<Tournament1017Db> footBall = DBTournament1017Tools.getMatchIds_BASKETBALL(TimeUtils.dateToStampLong3(formartTime));
                        List<Integer> ids = new ArrayList<>();
                        for (Tournament1017Db f : footBall) {
                            ids.add(f.filterId);
                        }

                        for (CourseBean courseBean : dataList) {
                            // A fresh removal list for each group keeps removals within that
                            // group. A course 101 found in two groups is still removed from both,
                            // since each group checks the same id set.
                            List<CourseBean.Course> courseRemove = new ArrayList<>();
                            for (CourseBean.Course course : courseBean.getList()) {
                                if (ids.contains(course.getId())) {
                                    courseRemove.add(course);
                                }
                            }
                            courseBean.getList().removeAll(courseRemove);
                        }

                        // Spans all groups, so one getTeams call covers every team in the
                        // response.
                        List<Integer> teamIds = new ArrayList<>();
                        for (CourseBean courseBean : dataList) {
                            for (CourseBean.Course course : courseBean.getList()) {
                                course.setMain_image(DBImageTools.getTeamImage(course.getMain_team_id()));
                                course.setCust_image(DBImageTools.getTeamImage(course.getCust_team_id()));
                                teamIds.add(course.getMain_team_id());
                                teamIds.add(course.getCust_team_id());
                            }
                        }

                        List<TeamDb> teamDbList = DBTeamTools.getTeams(teamIds);
                        // The loops run record by group by course, so one record can name the same
                        // team in many groups; cost grows with records times courses.
                        for (TeamDb teamDb : teamDbList) {
                            for (CourseBean courseBean : dataList) {
                                for (CourseBean.Course course : courseBean.getList()) {
                                    if (teamDb.team_id == course.getMain_team_id()) {
                                        course.setMain_team_name(teamDb.team_names);
                                    } else if (teamDb.team_id == course.getCust_team_id()) {
                                        course.setCust_team_name(teamDb.team_names);
                                    }
                                }
                            }
                        }

                        // Unlike getCourse, the filtered list itself is emitted, and onNext passes
                        // that value on.
                        emitter.onNext(dataList);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<CourseBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<CourseBean> beans) {
                                if (isViewActive()) {
                                    getView().refishBasketballData(beans, tag);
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
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        }, param);
    }
}
