/*
 * Caches two lists of filter tabs, one for sport type 1 and one for every other type, both in
 * memory and as JSON strings in SPfUtil. getFilteringDatas answers at once when the matching
 * in-memory list is non-empty. Otherwise it fetches the list from CourseRetrofit and compares its
 * JSON with the stored string. It then calls onRefreshData after saving a changed list, or
 * onSuccess when the list is unchanged. The getters reload each list from the stored JSON.
 */
package com.evratro.garlarel.unassigned;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.bean.database.FilteringBottomBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.database.DatabaseCacheManagerImp;
import com.garlarel.lib.manager.database.DatabaseFilterImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseCacheManager implements DatabaseCacheManagerImp {
    protected Gson gson = new Gson();  //json转换
    /**
     * These start empty, not null. The setters replace them with the caller's own list object, and
     * the getters replace them with a decoded copy.
     */
    private List<FilteringBottomBean> footballTab = new ArrayList<>();
    private List<FilteringBottomBean> baseketballTab = new ArrayList<>();

    private DataBaseCacheManager() {
    }

    @Override
    public void setFootballTabList(List<? extends FilteringBottomBean> list) {
        // The unchecked cast lets the wildcard list be stored as List<FilteringBottomBean>. The
        // JSON saved here is what getFootballTabList and the comparison in getFilteringDatas read
        // back.
        footballTab = (List<FilteringBottomBean>) list;
        SPfUtil.getInstance().setString("FootballDataBaseKey", gson.toJson(footballTab));
    }

    @Override
    public void setBasketballTabList(List<? extends FilteringBottomBean> list) {
        baseketballTab = (List<FilteringBottomBean>) list;
        SPfUtil.getInstance().setString("BasketballDataBaseKey", gson.toJson(baseketballTab));
    }

    @Override
    public void getFilteringDatas(int mType, DatabaseFilterImp callImp) {
        /**
         * 先判断本地数据列表是否存在，存在就直接回调，不需要请求网络
         * 本地数据不存在则直接申请数据
         */

        /**
         * 1 足球 其他 篮球
         */
        if (mType == 1) {
            // A list with one or more items ends the call here with onSuccess and no network
            // request; an empty or null list falls through to the fetch below.
            if (footballTab != null && footballTab.size() > 0) {
                callImp.onSuccess();
                return;
            }
        } else {
            if (baseketballTab != null && baseketballTab.size() > 0) {
                callImp.onSuccess();
                return;
            }
        }

        // The request carries only sport_type, the same mType value that chose the list.
        Map<Object, Object> map = new HashMap<>();
        map.put("sport_type", mType);
        CourseRetrofit.getMyEventsAreaList(map, new DefaultObserver<List<FilteringBottomBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<FilteringBottomBean>> result) {


                if (mType == 1) {
                    // Comparing serialized JSON strings avoids comparing the list element by
                    // element. The list is saved and onRefreshData fires only when the new JSON
                    // differs from the stored string.
                    if (!gson.toJson(result.getData()).equals(SPfUtil.getInstance().getString("FootballDataBaseKey"))) {
                        setFootballTabList(result.getData());

                        callImp.onRefreshData();
                        Log.d("资料库足球数据不相同,需要刷新数据", "资料库足球数据不相同,需要刷新数据 ");

                    } else {
                        callImp.onSuccess();
                        Log.d("资料库足球数据相同,无需更新", "资料库足球数据相同,无需更新");
                    }
                } else {

                    if (!gson.toJson(result.getData()).equals(SPfUtil.getInstance().getString("BasketballDataBaseKey"))) {
                        setBasketballTabList(result.getData());
                        Log.d("资料库篮球数据不相同,需要刷新数据", "资料库篮球数据不相同,需要刷新数据");
                        callImp.onRefreshData();
                    } else {
                        callImp.onSuccess();
                        Log.d("资料库篮球数据相同,无需更新", "资料库篮球数据相同,无需更新");
                    }
                }
            }

            @Override
            public void onException(int code, String exception) {
                // A failed request only reports onException; the error code and message are not
                // passed on.
                callImp.onException();
            }
        });

    }


    @Override
    public List<FilteringBottomBean> getFootballTabList() {
        //从已存储的json中获得LIST
        List<FilteringBottomBean> es = gson.fromJson(SPfUtil.getInstance().getString("FootballDataBaseKey"), new TypeToken<List<FilteringBottomBean>>() {
        }.getType());  //反序列化解析
        // When fromJson yields null, the in-memory list stays as it was instead of being replaced.
        if (es != null){
            footballTab = es;
        }
        return footballTab;
    }

    @Override
    public List<FilteringBottomBean> getBasketballTabList() {
        List<FilteringBottomBean> es = gson.fromJson(SPfUtil.getInstance().getString("BasketballDataBaseKey"), new TypeToken<List<FilteringBottomBean>>() {
        }.getType());  //反序列化解析
        if (es != null) {
            baseketballTab = es;
        }
        return baseketballTab;
    }
}
