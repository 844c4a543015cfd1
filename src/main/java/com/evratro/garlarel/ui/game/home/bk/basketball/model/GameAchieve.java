/*
 * Static helpers that send the ApiGameService requests. Each helper builds a parameter map or
 * takes one from the caller, turns it into a body with toJsonBody, and creates the service from
 * the non-caching Gson Retrofit instance. It subscribes on the io scheduler and delivers to the
 * caller's DefaultObserver on the Android main thread. Nothing is returned: payloads and errors
 * reach only the observer. Each call creates a fresh service proxy and map, so calls share no
 * state.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.model;

import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.GameFilterBean;
import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.bean.game.football.GameTabBean;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.ui.game.home.bean.AttentionCountBean;
import com.evratro.garlarel.ui.game.home.bean.GameTimeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：请求 的类  业务方法
 */
public class GameAchieve extends RetrofitUtil {


    /**
     * //赛事收藏
     */
    public static void ballGameCollect(int relationId,int relationType, int relationObjType, int status, DefaultObserver<String> observer) {
        // Builds the body from the four int arguments under snake_case keys. A new map is made per
        // call, so overlapping calls cannot mix parameters.
        Map mapPrama = new HashMap<>();
        mapPrama.put("relation_id",relationId);
        mapPrama.put("relation_type",relationType);
        mapPrama.put("relation_obj_type",relationObjType);
        mapPrama.put("status",status);

        // subscribeOn runs the network call on the io scheduler and observeOn brings delivery back
        // to the main thread, so the observer may update views directly.
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .ballGameCollect(toJsonBody(mapPrama))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询时间数据
     */
    public static void getSearchTime(DefaultObserver<List<GameTimeBean>> observer,Map<Object,Object> map) {
        // The caller's map is sent unchanged. Nothing here adds or checks keys, so the map must
        // already hold everything the search-time endpoint reads.
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .getSearchTime(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a body holding only sport_type and delivers the remind settings on the main thread.
     */
    public static void getMessageTips(int sportType,DefaultObserver<RemindSettingsBean> observer) {
        Map mapPrama = new HashMap<>();
        mapPrama.put("sport_type",sportType);

        getGsonRetrofitNoCache().create(ApiGameService.class)
                .getMessageTips(toJsonBody(mapPrama))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * //查询专业版所有赛事
     */
    public static void getProAllGameList(DefaultObserver<SubscriptonBean<AttentionBean>> observer,Map<Object,Object> map) {

        // Any paging fields must already be in the caller's map, because this method adds none.
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .getProAllGameList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询关注赛事的条数（专业版）
    public static void getFollowCount(Map<String, Object> map, DefaultObserver<AttentionCountBean> observer) {
        // The map is sent as given, and the count result arrives on the main thread.
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .getFollowCount(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //即时-赛事类型
    public static void getImmediateTab(DefaultObserver<GameTabBean> observer) {
        // No map or body is built, because getImmediateTab takes no parameter.
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .getImmediateTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same pattern as the others: the map becomes the JSON body and the GameFilterBean arrives on
     * the main thread.
     */
    public static void footMatchFilter(Map<String, Object> map, DefaultObserver<GameFilterBean> observer){
        getGsonRetrofitNoCache().create(ApiGameService.class)
                .footMatchFilter(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }


}
