/*
 * Loads team lists and ball tag lists for the rank screens. getTeams shows progress and fetches
 * teams for a sport type. It then fills in each team's image and name from the local database on
 * an IO thread and returns the bean, with the caller's tag, to refishData on the main thread.
 * getBallList and getBallListBk forward their arguments to CourseRetrofit and pass the tag bean to
 * refishBallTag, or the error to onFailt.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean;
import com.evratro.garlarel.ui.course.rank.contract.TeamContract;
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

public class TeamPresenter extends BasePresenter<TeamContract.View> {
    @Override
    public void onStart() {

    }

    public void getTeams(String sportType, String tag) {
        // Progress is shown before the request starts; the success and exception callbacks both
        // call hideProgress after refreshing or reporting.
        if(isViewActive()){
            getView().showProgress();
        }
        CourseRetrofit.getTeams(new DefaultObserver<CourseTeamBean>() {
            @Override
            public void onSuccess(ResponseResult<CourseTeamBean> result) {
                Observable.create(new ObservableOnSubscribe<CourseTeamBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<CourseTeamBean> emitter) throws Exception {
                        CourseTeamBean bean = result.getData();
                        // team_ids collects each team's id as its image is set, so all names can
                        // be loaded with one DBTeamTools.getTeams call.
                        List<Integer> team_ids = new ArrayList<>();
                        List<CourseTeamBean.CourseTeam> teamsList = bean.getList();
                        for (CourseTeamBean.CourseTeam item : teamsList) {
                            item.setTeam_image_leyu(DBImageTools.getTeamImage(item.getId()));
                            team_ids.add(item.getId());
                        }

                        List<TeamDb> teams = DBTeamTools.getTeams(team_ids);
                        // The nested scan sets the name on every list entry whose id matches the
                        // TeamDb row. There is no break, so repeated entries for the same team are
                        // all named.
                        for (TeamDb team : teams) {
                            for (CourseTeamBean.CourseTeam item : teamsList) {
                                if (team.team_id == item.getId()) {
                                    item.setTeam_name(team.team_names);
                                }
                            }
                        }
                        emitter.onNext(bean);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CourseTeamBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull CourseTeamBean bean) {
                                if (isViewActive()) {
                                    // Second refresh: here the bean carries the database names and
                                    // images, and the same tag is reused.
                                    getView().refishData(bean, tag);
                                    getView().hideProgress();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // This block does not wait for the background step. The view is refreshed here
                // with result.getData() and again later from onNext, and hideProgress is called
                // both times.
                if (isViewActive()) {
                    getView().refishData(result.getData(), tag);
                    getView().hideProgress();
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                    getView().hideProgress();
                }
            }
        }, sportType);
    }

    public void getBallList(Map<String,Object> map) {
        // The map is passed through unchanged, and the reply goes to refishBallTag with no local
        // enrichment.
        CourseRetrofit.getBallList(new DefaultObserver<CourseBallTagBean>() {
            @Override
            public void onSuccess(ResponseResult<CourseBallTagBean> result) {
                if (isViewActive()) {
                    getView().refishBallTag(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        },map);
    }

    /**
     * Handled the same way as getBallList, but the request is built from a type string and two
     * boxed Integer ids, which callers may pass as null.
     */
    public void getBallListBk(String type,Integer groundRepeatId, Integer repeatId) {
        CourseRetrofit.getBallListBk(new DefaultObserver<CourseBallTagBean>() {
            @Override
            public void onSuccess(ResponseResult<CourseBallTagBean> result) {
                if (isViewActive()) {
                    getView().refishBallTag(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFailt(code, msg);
                }
            }
        },type,groundRepeatId,repeatId);
    }
}
