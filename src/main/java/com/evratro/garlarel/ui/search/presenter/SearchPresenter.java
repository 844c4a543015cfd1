/*
 * Requests keyword autocomplete suggestions for a SearchContract view and records search keywords
 * in local preferences. getSearchKeywordAuto sends the typed text to the server and passes the
 * returned list or the error to the active view. The static saveKeyWord keeps a newest-first JSON
 * keyword list under the LocalKeyword preference, the same entry HistroyPresenter reads and
 * clears.
 */
package com.evratro.garlarel.ui.search.presenter;

import com.google.gson.Gson;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.orhanobut.logger.Logger;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.LocalKeyWordBean;
import com.evratro.garlarel.ui.search.contract.SearchContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> {

    @Override
    public void onStart() {

    }

    /**
     * 去自动补齐关键词
     */
    public void getSearchKeywordAuto(String key) {
        // Null or empty input sends no request; whitespace-only text is still sent because the
        // length is checked without trimming.
        if (key == null || key.length() == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", key);
        HomeRetrofit.getSearchKeywordAuto(map, new DefaultObserver<List<String>>() {
            @Override
            public void onSuccess(ResponseResult<List<String>> responseResult) {
                if (isViewActive()) {
                    getView().refishAutoResult(responseResult.getData());
                }
            }

            @Override
            public void onException(int expcode, String expMsg) {
                if (isViewActive()) {
                    getView().onFailt(expcode, expMsg);
                }
            }
        });
    }

    public static void saveKeyWord(String keyword) {
        // Nothing is stored while ISSINGIN is true, and blank keywords are ignored.
        if (SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            return;
        }
        if (keyword.trim().length() == 0) {
            return;
        }
        Gson gson = new Gson();
        String localKeyWordJson = SPfUtil.getInstance().getString("LocalKeyword");
        // An empty stored string parses to a null bean, which falls to the else branch and starts
        // a new list.
        LocalKeyWordBean bean = gson.fromJson(localKeyWordJson, LocalKeyWordBean.class);
        if (bean != null && bean.getLocal_keyword() != null) {

            //判断保存的关键词要是已经存在就直接return
            for (int i = 0; i < bean.getLocal_keyword().size(); i++) {
                // Matching is exact and case-sensitive, and a repeated keyword is not moved to the
                // front, e.g. saving "a" into ["b","a"] leaves the list unchanged.
                if (bean.getLocal_keyword().get(i).equals(keyword)) {
                    return;
                }
            }

            // Inserting at index 0 keeps the list newest first: saving "c" into ["a","b"] stores
            // ["c","a","b"].
            bean.getLocal_keyword().add(0, keyword);
            SPfUtil.getInstance().setString("LocalKeyword", gson.toJson(bean));
            Logger.v("关键词保存成功,走添加" + gson.toJson(bean));
        } else {
            List<String> textEntities = new ArrayList<>();
            textEntities.add(keyword);
            if (bean == null) {
                bean = new LocalKeyWordBean();
            }
            bean.setLocal_keyword(textEntities);
            SPfUtil.getInstance().setString("LocalKeyword", gson.toJson(bean));
            Logger.v("关键词保存成功,走创建" + gson.toJson(bean));

        }
    }


}
