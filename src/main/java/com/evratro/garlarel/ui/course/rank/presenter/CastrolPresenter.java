/*
 * Loads player lists and ball tag lists for a CastrolContract.View. A player request shows
 * progress first and adds each player's team image from the local database on an io thread. Then,
 * on the main thread, it hands the bean and the caller's tag to refishData and hides progress; the
 * failure paths also hide progress. Tag list requests update the view directly, with no progress
 * or database work.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean;
import com.evratro.garlarel.ui.course.rank.contract.CastrolContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CastrolPresenter extends BasePresenter<CastrolContract.View> {

    @Override
    public void onStart() {

    }

    /**
     * showProgress is called before the request is made, and onNext, onError and onException each
     * end with hideProgress to balance it.
     */
    public void getPlayers(String param, String tag) {
        if (isViewActive()) {
            getView().showProgress();
        }
        CourseRetrofit.getPlayers(new DefaultObserver<CourseCastrolBean>() {
            @Override
            public void onSuccess(ResponseResult<CourseCastrolBean> result) {
                Observable.create(new ObservableOnSubscribe<CourseCastrolBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<CourseCastrolBean> emitter) throws Exception {
                        // Team images are looked up per player off the main thread. getList must
                        // be non-null, or the exception reaches onError, which hides progress.
                        CourseCastrolBean bean = result.getData();
                        for (CourseCastrolBean.CourseCastrol castrol : bean.getList()) {
                            // Each player's image is looked up by that player's team_id, one
                            // database call per player, so a list of 30 players makes 30 lookups.
                            castrol.setTeam_image_leyu(DBImageTools.getTeamImage(castrol.getTeam_id()));
                        }
                        // Emits the same bean whose entries were just updated in place.
                        emitter.onNext(bean);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CourseCastrolBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CourseCastrolBean bean) {
                                if (isViewActive()) {
                                    // refishData runs before hideProgress, so the view already has
                                    // the new data when the indicator goes away; tag is handed
                                    // back unchanged.
                                    getView().refishData(bean, tag);
                                    getView().hideProgress();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On this path no data reaches the view; only the progress
                                // indicator is cleared.
                                if (isViewActive()) {
                                    getView().hideProgress();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    // A failed request reports its code and message, then clears progress, with no
                    // database work done.
                    getView().onFailt(code, msg);
                    getView().hideProgress();
                }
            }
        }, param);
    }

    /**
     * The parameters go to CourseRetrofit.getBallList as given, and the response is handed to
     * refishBallTag without changes.
     */
    public void getBallList(Map<String, Object> params) {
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
        }, params);
    }
    /**
     * Same flow as getBallList, but cat_id, parent_id and comp_id are passed unchecked as separate
     * arguments to getBallListBk.
     */
    public void getBallListBk(String cat_id, Integer parent_id, Integer comp_id) {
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
        }, cat_id,parent_id,comp_id);
    }
}
