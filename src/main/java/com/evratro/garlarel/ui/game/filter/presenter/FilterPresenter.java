/*
 * Requests match-filter data through CourseRetrofit and hands the results, or the failure code and
 * message, to the FilterContract view, echoing back the caller's tag so the view can tell requests
 * apart. The general screening request rewrites the response on an IO thread before delivery. It
 * fills in country titles and tournament names from the local database, then passes the list to
 * refishData on the main thread. The index screening request forwards the server data to
 * refishDataIndex unchanged. Each callback checks isViewActive before touching the view.
 */
package com.evratro.garlarel.ui.game.filter.presenter;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.CountryBeanDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBCountryTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean;
import com.evratro.garlarel.ui.game.filter.contract.FilterContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPresenter extends BasePresenter<FilterContract.View> {

    @Override
    public void onStart() {

    }

    /**
     * 赛事筛选
     */
    public void getEventScreening(Map<Object, Object> params, String tag) {
        // Server data is enriched with local country and tournament names before the view sees it;
        // failures go straight to onFailt.
        CourseRetrofit.getEventScreening(new DefaultObserver<List<GameFilterAllBean>>() {

            @Override
            public void onSuccess(ResponseResult<List<GameFilterAllBean>> t) {
                // If the view is already gone, the database work below is not started at all.
                if (isViewActive()) {
                    // The body runs on the IO scheduler because it queries the database. It emits
                    // one onNext and no onComplete.
                    Observable.create(new ObservableOnSubscribe<List<GameFilterAllBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<GameFilterAllBean>> e) throws Exception {

                            // A debug preference: when true, each title is prefixed with its id
                            // and an underscore, so country 12 named "A" becomes "12_A".
                            boolean showId = SPfUtil.getInstance().getBoolean("debug_show_ids", false);

                            // Tournament ids from every group are collected here so the names can
                            // be fetched in one batched query below.
                            List<Integer> list = new ArrayList<>();

                            List<GameFilterAllBean> allFilterBeen = t.getData();

                            List<CountryBeanDb> CountryBeanDbs = DBCountryTools.getCountry();


                            // Each group scans the whole country list, and the first matching
                            // static id sets the title. A group whose country_id matches no stored
                            // country keeps its title from the server.
                            for (GameFilterAllBean gameFilterAllBean : allFilterBeen) {
                                for (CountryBeanDb CountryBeanDb : CountryBeanDbs) {
                                    if (CountryBeanDb.getStaticId() == gameFilterAllBean.getCountry_id()) {

                                        if (showId) {
                                            gameFilterAllBean.setTitle(CountryBeanDb.getStaticId() + "_" + CountryBeanDb.getName());
                                        } else {
                                            gameFilterAllBean.setTitle(CountryBeanDb.getName());
                                        }
                                        break;
                                    }
                                }

                                // Ids are added as they come, so the same tournament appearing in
                                // two groups is added twice.
                                for (GameFilterAllBean.GameFilterAll gameFilterAll : gameFilterAllBean.getList()) {
                                    list.add(gameFilterAll.getTournament_id());
                                }
                            }

                            List<TournamentDb> tournamentDbsLists = DBTournamentTools.getTournaments(list);

                            // Indexing by tournament_id turns the second pass into map lookups; if
                            // the query returns two rows with the same id, the later row wins.
                            Map<Integer, TournamentDb> tournamentDbMap = new HashMap<>();
                            for (TournamentDb tournamentDb : tournamentDbsLists) {
                                tournamentDbMap.put(tournamentDb.tournament_id, tournamentDb);
                            }

                            for (GameFilterAllBean gameFilterAllBean : allFilterBeen) {
                                for (GameFilterAllBean.GameFilterAll gameFilterAll : gameFilterAllBean.getList()) {
                                    TournamentDb db = tournamentDbMap.get(gameFilterAll.getTournament_id());
                                    // A tournament missing from the local database keeps the name
                                    // it already has.
                                    if (null == db) {
                                        continue;
                                    }
                                    if (showId) {
                                        gameFilterAll.setTournament_name(db.tournament_id + "_" + db.tournament_names);
                                    } else {

                                        gameFilterAll.setTournament_name(db.tournament_names);
                                    }
                                }
                            }

                            // The same list objects from the response are modified in place and
                            // emitted.
                            e.onNext(allFilterBeen);

                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<List<GameFilterAllBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(List<GameFilterAllBean> gameFilterAllBeen) {
                                    // The view is checked again because it may have become
                                    // inactive while the background work ran.
                                    if (isViewActive()) {
                                        getView().refishData(gameFilterAllBeen, tag);
                                    }
                                }

                                // An exception in the background step ends here, so the view
                                // receives neither refishData nor onFailt.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }
            }

            // Network or server failures forward the code and message unchanged, but only while
            // the view is active.
            @Override
            public void onException(int code, String message) {
                if (isViewActive()) {
                    getView().onFailt(code, message);
                }
            }

        }, params);
    }

    /**
     * 赛事筛选
     * 首页
     */
    public void getIndexEventScreening(Map<String, Object> params, String tag) {
        // Unlike getEventScreening, this response gets no local name lookup and no thread
        // switching.
        CourseRetrofit.getIndexEventScreening(new DefaultObserver<List<GameFilterIndexAllBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameFilterIndexAllBean>> t) {
                if (isViewActive()) {
                    getView().refishDataIndex(t.getData(), tag);
                }
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) {
                    getView().onFailt(code, message);
                }
            }
        }, params);
    }

}
