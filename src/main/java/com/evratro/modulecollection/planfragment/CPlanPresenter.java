/*
 * Loads the user's collected plans and turns them into CPlanBean rows for the view. It requests
 * the "plans" part of the collection through CollectionAchieve. On the io scheduler it copies each
 * stored plan into a bean, attaches team images and joins team and tournament names from local
 * records. It then hands the finished list to the view on the main thread. Both the success and
 * failure paths check isViewActive before calling the view.
 */
package com.evratro.modulecollection.planfragment;

import com.garlarel.lib.bean.collection.AllFollowBean;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.collection.PlansDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.modulecollection.model.CollectionAchieve;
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

public class CPlanPresenter extends BasePresenter<CPlanContract.View> {

    /**
     * Nothing is prepared here; loading begins only when getPlanerList is called.
     */
    @Override
    public void onStart() {

    }


    // 获取收藏的方案，并补全队伍、赛事名称

    public void getPlanerList() {
        // The request carries only the type key, and its value selects plans out of the whole
        // collection.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "plans");

        CollectionAchieve.getAllFollowBean(map, new DefaultObserver<AllFollowBean>() {


            @Override
            public void onSuccess(ResponseResult<AllFollowBean> response) {

                // Because of subscribeOn(Schedulers.io()) below, the copying and the local
                // database lookups run off the thread that delivered the response.
                Observable.create((ObservableOnSubscribe<List<CPlanBean>>) e -> {


                    // If getData or getPlans throws here, the exception goes to onError below,
                    // which ignores it, so the view is not refreshed.
                    AllFollowBean allFollowBean = response.getData();


                    List<CPlanBean> mPlans = new ArrayList<>();
                    List<Integer> cmpIds = new ArrayList<>();
                    List<Integer> teamIds = new ArrayList<>();


                    for (PlansDb obj : allFollowBean.getPlans()) {


                        CPlanBean planBean = new CPlanBean();
                        planBean.user_id = obj.user_id;
                        planBean.plan_id = obj.plan_id;
                        planBean.setUsername(obj.username);
                        planBean.setUser_avatar(obj.user_avatar);
                        planBean.cmp_id = obj.cmp_id;
                        planBean.plan_add_time = obj.plan_add_time;
                        planBean.play_type = obj.play_type;
                        planBean.event_id = obj.event_id;
                        planBean.gold_price = obj.gold_price;
                        planBean.match_time = obj.match_time;
                        planBean.team_cust_id = obj.team_cust_id;
                        planBean.team_main_id = obj.team_main_id;

                        planBean.setUser_avatar(obj.user_avatar);
                        planBean.setTeam_main_image(DBImageTools.getTeamImage(planBean.team_main_id));
                        planBean.setTeam_cust_image(DBImageTools.getTeamImage(planBean.team_cust_id));

                        // Ids are gathered with repeats. Three plans give three tournament ids and
                        // six team ids for the lookups below.
                        cmpIds.add(planBean.cmp_id);
                        teamIds.add(planBean.team_cust_id);
                        teamIds.add(planBean.team_main_id);
                        mPlans.add(planBean);
                    }


                    // Teams and tournaments are each fetched with one call for the whole id list
                    // rather than once per plan.
                    List<TeamDb> mTeams = DBTeamTools.getTeams(teamIds);
                    List<TournamentDb> tournamentDbList = DBTournamentTools.getTournaments(cmpIds);

                    // Joins each loaded team to every plan that uses it as the main or cust team.
                    // With t teams and p plans this makes t*p comparisons. A plan whose team is
                    // not found keeps a null name, which its getter returns as "".
                    for (TeamDb obj : mTeams) {
                        for (CPlanBean mPlan : mPlans) {
                            if (obj.team_id == mPlan.team_main_id)
                                mPlan.setTeam_main_name(obj.team_names);
                            if (obj.team_id == mPlan.team_cust_id)
                                mPlan.setTeam_cust_name(obj.team_names);
                        }
                    }

                    // Same join for tournaments. A plan whose cmp_id matches no tournament keeps a
                    // null cmp_name.
                    for (TournamentDb itme : tournamentDbList) {
                        for (CPlanBean i : mPlans) {
                            if (itme.tournament_id == i.cmp_id)
                                i.setCmp_name(itme.tournament_names);
                        }
                    }

                    // Emits the whole list once. No onComplete follows, and the observer acts only
                    // on onNext.
                    e.onNext(mPlans);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<CPlanBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(List<CPlanBean> expertBeans) {
                                // The view may have detached while the io work ran. Exceptions
                                // thrown by refreshData are printed and go no further.
                                try {
                                    if (isViewActive())
                                        getView().refreshData(expertBeans);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Failures in the mapping step are dropped, and the view is not told
                            // about them.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // On HTTP failure the view is told, so it can settle its state.
            @Override
            public void onException(int httpErr, String msg) {
                try {
                    if (isViewActive())
                        getView().onFailt(httpErr, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
