/*
 * Prepares the football or basketball competition filter lists held by the shared database cache
 * manager and hands them to a Listener supplied by the caller. getFilteringDatas first renders
 * what is already cached. It then asks the cache manager to refresh and renders again when
 * onRefreshData fires, so a caller can get getFilteringSuccess followed by refreshData. Each
 * delivery copies the cached tab list on an io thread and fills in names, flags and icons through
 * reorganization. For football it also drops the events listed by DBTournament1017Tools for today,
 * then writes the list back to the cache and calls the listener on the main thread.
 */
package com.evratro.garlarel.ui.course.filtering;

import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.database.FilteringBottomBean;
import com.garlarel.lib.db.game.CountryBeanDb;
import com.garlarel.lib.db.game.Tournament1017Db;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBCountryTools;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTournament1017Tools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.manager.database.DatabaseFilterImp;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.ui.course.database.DataBaseContract;
import com.evratro.garlarel.ui.developing.DevelUtils;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Results go to the Listener passed into each getFilteringDatas call, not through the view type
 * parameter, and isViewActive gates both the work and the delivery.
 */
public class FilteringPresenter extends BasePresenter<DataBaseContract.View> {
    public FilteringPresenter() {
    }

    @Override
    public void onStart() {

    }

    /**
     * Start time of the most recent run, shared by both sports and all instances. A run that
     * starts while another is still working overwrites it, so logged durations are measured from
     * the latest start.
     */
    static long time;

    /**
     * mType 1 means football and any other value means basketball. The cached list is rendered
     * only when the view is active and the list is non-empty, so a null or empty cache skips the
     * first delivery. The refresh request is sent whatever the view state, and its onSuccess and
     * onException callbacks do nothing.
     */
    public void getFilteringDatas(int mType, FilteringPresenter.Listener listener) {
        //使用已缓存的赛事
        if(mType == 1) {
            if (isViewActive()) {
                if (GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList() != null) {
                    if (GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList().size() > 0) {
                        getFootBall(mType,listener,false);
                    }
                }
            }
        }else {
            if (isViewActive()) {
                if (GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList() != null) {
                    if (GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList().size() > 0) {
                        getBasketBall(listener,false);
                    }
                }
            }
        }
        //刷新赛事数据
        if(mType == 1) {
            // After the cache manager refreshes, the same checks run again and getFootBall is
            // called with isRresh true, so the result goes to refreshData instead of
            // getFilteringSuccess.
            GarlaRelCacheManager.getDatabaseCacheManager().getFilteringDatas(mType, new DatabaseFilterImp() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onRefreshData() {
                    if (isViewActive()) {
                        if (GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList() != null) {
                            if (GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList().size() > 0) {
                                getFootBall(mType,listener,true);
                            }
                        }
                    }
                }

                @Override
                public void onException() {

                }
            });
        }else {
            // Same as the football branch, but the refreshed list goes through getBasketBall,
            // which removes no events.
            GarlaRelCacheManager.getDatabaseCacheManager().getFilteringDatas(mType, new DatabaseFilterImp() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onRefreshData() {
                    if (isViewActive()) {
                        if (GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList() != null) {
                            if (GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList().size() > 0) {
                                getBasketBall(listener,true);
                            }
                        }
                    }
                }

                @Override
                public void onException() {

                }
            });
        }
    }

    //获取足球
    private void getFootBall(int type,FilteringPresenter.Listener listener,boolean isRresh) {
        // Runs on an io thread. l is a new outer list, but addAll copies references, so the tab,
        // area and event beans are the same objects the cache holds; reorganization and the
        // removals below change them in place before setFootballTabList stores l.
        Observable.create(
                (ObservableOnSubscribe<Integer>) emitter -> {
                    time = System.currentTimeMillis();
                    List<FilteringBottomBean> l = new ArrayList<>();
                    if (GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList() != null) {
                        l.addAll(GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList());
                        reorganization(l);
                        // Fetches the Tournament1017Db rows for this sport type and the start of
                        // the current day, built from today's date with " 00:00:00" appended;
                        // their filterId values form mtj.
                        List<Tournament1017Db> mTournament1017Dbs = DBTournament1017Tools.getTournamentS(TimeUtils.dateToStampLong3(
                                TimeUtils.getyyyy_MM_dds(System.currentTimeMillis()/1000) + " 00:00:00"), type);
                        List<Integer> mtj = new ArrayList<>();
                        for (Tournament1017Db db: mTournament1017Dbs){
                            mtj.add(db.filterId);
                        }
                        Iterator<FilteringBottomBean> its = l.iterator();
                        while (its.hasNext()) {
                            FilteringBottomBean dt = its.next();
                            if (dt.getArea_list() == null) continue;
                            for (AreaListBean dts : dt.getArea_list()) {
                                if (dts.getEvent_list() == null) continue;
                                // Matches are collected into ml and removed afterwards, because
                                // removing from getEvent_list while the for-each walks it would
                                // throw ConcurrentModificationException. Example: mtj [12, 40]
                                // with events 12, 13 and 40 leaves only 13. mtj is a List, so each
                                // contains is a linear scan.
                                List<FilteringBean> ml = new ArrayList<>();
                                for (FilteringBean dtsd : dts.getEvent_list()) {
                                    if (mtj.contains(dtsd.tournament_stage_id)) {
                                        ml.add(dtsd);
                                    }
                                }
                                dts.getEvent_list().removeAll(ml);
                            }
                        }
                        GarlaRelCacheManager.getDatabaseCacheManager().setFootballTabList(l);
                    }
                    // The view state is read after the work is done; emitting 1 makes onNext call
                    // nothing, while the cache still keeps the processed list.
                    if (isViewActive()) {
                        emitter.onNext(0);
                    } else {
                        emitter.onNext(1);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Integer i) {
                        // isRresh picks the callback: false for the render from cache, true after
                        // a refresh. Both pass the list just stored in the cache.
                        if (i == 0 && !isRresh) {
                            listener.getFilteringSuccess(GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList());
                            LogUtil.d("数据库(资料库足球)总耗时" + (System.currentTimeMillis() - time));
                        } else if (i == 0 && isRresh) {
                            listener.refreshData(GarlaRelCacheManager.getDatabaseCacheManager().getFootballTabList());
                            LogUtil.d("数据库(资料库足球)刷新总耗时" + (System.currentTimeMillis() - time));
                        }
                    }

                    // An exception in the io work ends here, and the listener gets no call.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取篮球
    private void getBasketBall(FilteringPresenter.Listener listener,boolean isRresh) {
        // Same pipeline as getFootBall, but only reorganization runs; no events are removed and no
        // sport type is needed.
        Observable.create(
                (ObservableOnSubscribe<Integer>) emitter -> {
                    time = System.currentTimeMillis();
                    List<FilteringBottomBean> l = new ArrayList<>();
                    if (GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList() != null) {
                        l.addAll(GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList());
                        reorganization(l);
                        GarlaRelCacheManager.getDatabaseCacheManager().setBasketballTabList(l);
                    }
                    if (isViewActive()) {
                        emitter.onNext(0);
                    } else {
                        emitter.onNext(1);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Integer i) {
                        if (i == 0 && !isRresh) {
                            listener.getFilteringSuccess(GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList());
                            LogUtil.d("数据库(资料库篮球)总耗时" + (System.currentTimeMillis() - time));
                        } else if (i == 0 && isRresh) {
                            listener.refreshData(GarlaRelCacheManager.getDatabaseCacheManager().getBasketballTabList());
                            LogUtil.d("数据库(资料库篮球)刷新耗时" + (System.currentTimeMillis() - time));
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

    /**
     * The first pass collects the stage id of every event in every area, so getTournaments is
     * queried once for the whole list instead of once per event. Nothing is returned; the beans in
     * datas are updated in place.
     */
    private void reorganization(List<FilteringBottomBean> datas) {//重新组织
        List<CountryBeanDb> country = DBCountryTools.getCountry();
        List<Integer> ids = new ArrayList<>();
        boolean debugIds = DevelUtils.isDebugIds();
        for (FilteringBottomBean dByOrder : datas) {
            List<AreaListBean> area_list = dByOrder.getArea_list();
            if (area_list != null) {
                for (AreaListBean areaDb : area_list) {
                    List<FilteringBean> bean_contents = areaDb.getEvent_list();
                    if (bean_contents != null) {
                        for (FilteringBean bc : bean_contents) {
                            ids.add(bc.getTournament_stage_id());
                        }
                    }
                }
            }
        }
        List<TournamentDb> tournaments = DBTournamentTools.getTournaments(ids);
        // The second pass names tabs and areas from the country row whose staticId equals their
        // id, and events from the TournamentDb with an equal tournament_id. The break keeps the
        // first match, and with no match the old name stays. Each lookup scans the whole list.
        for (FilteringBottomBean dByOrder : datas) {
            for (CountryBeanDb countryBeanDb : country) {
                if (countryBeanDb.staticId == dByOrder.getId()) {
                    // With debug ids on, the id is put in front of the name: staticId 5 with name
                    // Brazil gives 5_Brazil.
                    if (debugIds) {
                        dByOrder.setTab_name(countryBeanDb.staticId + "_" + countryBeanDb.name);
                    } else {
                        dByOrder.setTab_name(countryBeanDb.name);
                    }
                    break;
                }
            }
            List<AreaListBean> area_list = dByOrder.getArea_list();
            if (area_list != null) {
                for (AreaListBean areaDb : area_list) {
                    for (CountryBeanDb countryBeanDb : country) {
                        if (areaDb.getId() == countryBeanDb.staticId) {
                            if (debugIds) {
                                areaDb.setArea_name(countryBeanDb.staticId + "_" + countryBeanDb.name);
                            } else {
                                areaDb.setArea_name(countryBeanDb.name);
                            }
                            areaDb.setArea_image(DBImageTools.getCountryImage(countryBeanDb.staticId));
                            break;
                        }
                    }
                    List<FilteringBean> bean_contents = areaDb.getEvent_list();
                    if (bean_contents != null) {
                        for (FilteringBean bc : bean_contents) {
                            // The icon is set for every event, even one with no matching
                            // TournamentDb, because it is looked up by stage id alone.
                            bc.setTournament_icon(DBImageTools.getTournamentImage(bc.getTournament_stage_id()));
                            for (TournamentDb tournamentDb : tournaments) {
                                if (bc.getTournament_stage_id() == tournamentDb.tournament_id) {
                                    if (debugIds) {
                                        bc.com_name = tournamentDb.tournament_id + "_" + tournamentDb.getTournament_names();
                                    } else {
                                        bc.com_name = tournamentDb.getTournament_names();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * getFilteringSuccess gets the list after the cached render and refreshData after a refresh,
     * both on the main thread; this presenter never calls onFailt.
     */
    public interface Listener extends BaseView {

        void getFilteringSuccess(Object object);

        void refreshData(Object object);

        void onFailt(int code, String body);
    }
}
